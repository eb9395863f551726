/*
 * Debounced listener for the save button. It forwards the clicked view to
 * NewAddressAct.setOnClick, which also receives region and street clicks.
 */
package com.cytadex.android.views.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NewAddressSaveClick extends DebouncingOnClickListener {
  final NewAddressActBinding binder;
  final NewAddressAct activity;
  NewAddressSaveClick(NewAddressActBinding binder,NewAddressAct activity){
    super();
    this.binder=binder;
    this.activity=activity;
  }
  @Override
  public void doClick(View view) {
    activity.setOnClick(view);
  }
}
