/*
 * Debounced click handler for the order-confirm button. The base class drops rapid repeat clicks,
 * and each accepted click calls onConfirmClick on the red-package order activity.
 */
package com.cytadex.android.views.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConfirmOrderClickListener extends DebouncingOnClickListener {
  final  XRedPackageOrderConfirmActBinding  binding;
  final  XRedPackageOrderConfirmAct  activity;

  ConfirmOrderClickListener(XRedPackageOrderConfirmActBinding binding, XRedPackageOrderConfirmAct activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onConfirmClick();
  }
}
