/*
 * Forwards taps on the refund status screen's cancel button to
 * ReturnMoneyStatusActivity.onCancelReturn. Because it extends ButterKnife's debouncing listener,
 * rapid repeat taps are dropped.
 */
package com.cytadex.android.activitys.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CancelReturnClickListener extends DebouncingOnClickListener {
  final ReturnMoneyStatusActivityBinding binding;
  final ReturnMoneyStatusActivity activity;

  CancelReturnClickListener(ReturnMoneyStatusActivityBinding binding, ReturnMoneyStatusActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onCancelReturn();
  }
}
