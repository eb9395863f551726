/*
 * Forwards taps on the pay button to the activity's onPayOrderClick. Butter Knife's debouncing
 * drops repeat taps that arrive before the previous one has been handled.
 */
package com.cytadex.android.activitys.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayButtonClickListener extends DebouncingOnClickListener {
  final OrderDetailActivityBinder parent;
  final OrderDetailActivity activity;
  PayButtonClickListener(OrderDetailActivityBinder parent, OrderDetailActivity activity) {
    this.parent = parent;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onPayOrderClick();
  }
}
