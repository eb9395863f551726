/*
 * OrderConfirmActivityBinder attaches this listener to the empty-address view.
 * DebouncingOnClickListener invokes doClick, which forwards the tap to the activity's
 * onEmptyAddressClick.
 */
package com.cytadex.android.views.mall;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EmptyAddressClickListener2 extends DebouncingOnClickListener {
  final OrderConfirmActivityBinder binder;
  final XMallOrderConfirmActivity activity;

  EmptyAddressClickListener2(OrderConfirmActivityBinder binder, XMallOrderConfirmActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View v) {
    activity.onEmptyAddressClick();
  }
}
