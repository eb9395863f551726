/*
 * Debounced click handler for the submit button of the return-goods form; the binder installs it,
 * and each accepted click calls the activity's onApplyClick, so a quick double tap does not call
 * it twice.
 */
package com.cytadex.android.activitys.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ApplyClickListener extends DebouncingOnClickListener {
  final ApplyReturnGoodActivityBinder binder;

  final com.cytadex.android.activitys.order.ApplyReturnGoodActivity activity;

  ApplyClickListener(ApplyReturnGoodActivityBinder binder, com.cytadex.android.activitys.order.ApplyReturnGoodActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onApplyClick();
  }
}
