/*
 * Debounced click handler for the cause field of the return-goods form; the binder installs it,
 * and each accepted click calls the activity's onReturnCaseClick, so rapid repeated taps run it
 * once.
 */
package com.cytadex.android.activitys.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReturnCaseClickListener extends DebouncingOnClickListener {
  final ApplyReturnGoodActivityBinder binder;

  final com.cytadex.android.activitys.order.ApplyReturnGoodActivity activity;

  ReturnCaseClickListener(ApplyReturnGoodActivityBinder binder, com.cytadex.android.activitys.order.ApplyReturnGoodActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onReturnCaseClick();
  }
}
