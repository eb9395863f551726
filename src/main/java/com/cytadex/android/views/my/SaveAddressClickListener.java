/*
 * Debounced listener attached to the save button by ModifyAddressActBinding. It hands the clicked
 * view to ModifyAddressAct.setOnClick, the same method the region and street listeners call.
 */
package com.cytadex.android.views.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SaveAddressClickListener extends DebouncingOnClickListener {
  final ModifyAddressActBinding binding;

  final ModifyAddressAct activity;

  SaveAddressClickListener(ModifyAddressActBinding binding, ModifyAddressAct activity) {
    this.binding = binding;
    this.activity = activity;

  }

  @Override
  public void doClick(View view) {
    activity.setOnClick(view);
  }

}
