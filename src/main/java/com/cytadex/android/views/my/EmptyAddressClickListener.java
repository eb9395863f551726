/*
 * Debounced click handler for the empty-address button. Repeat clicks are dropped by the base
 * class, and each accepted click calls onemptyAddressClick on the order activity.
 */
package com.cytadex.android.views.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EmptyAddressClickListener extends DebouncingOnClickListener {
  final  XRedPackageOrderConfirmActBinding  binding;
  final  XRedPackageOrderConfirmAct  activity;

  EmptyAddressClickListener(XRedPackageOrderConfirmActBinding binding, XRedPackageOrderConfirmAct activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onemptyAddressClick();
  }
}
