/*
 * Routes a tap on the apply-refund button to the activity's onApplyRefundClick. Butter Knife's
 * debouncing base class drops repeat taps that arrive before the previous one has been handled.
 */
package com.cytadex.android.activitys.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ApplyRefundButtonClickListener extends DebouncingOnClickListener {
  final OrderDetailActivityBinder parent;
  final OrderDetailActivity activity;
  ApplyRefundButtonClickListener(OrderDetailActivityBinder parent, OrderDetailActivity activity) {
    this.parent = parent;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onApplyRefundClick();
  }
}
