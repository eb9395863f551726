/*
 * Debounced click handler that the shipping-address binding attaches to the add-address button;
 * each accepted tap is forwarded to the activity's addAddressClick.
 */
package com.cytadex.android.views.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddAddressClickListener extends DebouncingOnClickListener {
  final ChooseShippingAddressActBinding parent;
  final ChooseShippingAddressAct activity;

  AddAddressClickListener(ChooseShippingAddressActBinding parent,
      ChooseShippingAddressAct activity) {
    this.parent = parent;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.addAddressClick();
  }
}
