/*
 * Debounced listener attached to the region picker by ModifyAddressActBinding; it passes the
 * clicked view on to ModifyAddressAct.setOnClick.
 */
package com.cytadex.android.views.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegionClickListener extends DebouncingOnClickListener {
  final ModifyAddressActBinding binding;

  final ModifyAddressAct activity;

  RegionClickListener(ModifyAddressActBinding binding, ModifyAddressAct activity) {
    this.binding = binding;
    this.activity = activity;

  }

  @Override
  public void doClick(View view) {
    activity.setOnClick(view);
  }

}
