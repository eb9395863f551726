/*
 * Debounced listener for the street button. It gives the clicked view to NewAddressAct.setOnClick,
 * the same handler used by region and save.
 */
package com.cytadex.android.views.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NewAddressStreetClick extends DebouncingOnClickListener {
  final NewAddressActBinding binder;
  final NewAddressAct activity;
    NewAddressStreetClick(NewAddressActBinding binder,NewAddressAct activity){
      super();
      this.binder=binder;
      this.activity=activity;
    }
  @Override
  public void doClick(View v) {
    activity.setOnClick(v);
  }
}
