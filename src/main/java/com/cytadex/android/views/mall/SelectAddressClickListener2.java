/*
 * OrderConfirmActivityBinder attaches this listener to the select-address panel. The debouncing
 * base class calls doClick, which forwards the tap to the activity's onSelectAddressClick.
 */
package com.cytadex.android.views.mall;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectAddressClickListener2 extends DebouncingOnClickListener {
  final OrderConfirmActivityBinder binder;
  final XMallOrderConfirmActivity activity;

  SelectAddressClickListener2(OrderConfirmActivityBinder binder, XMallOrderConfirmActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View v) {
    activity.onSelectAddressClick();
  }
}
