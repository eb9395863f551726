/*
 * Forwards a debounced click on the apply button, which ApplyReturnMoneyBinder wires up, to the
 * return-money activity's onApplyClick handler.
 */
package com.cytadex.android.activitys.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ApplyButtonClickListener extends DebouncingOnClickListener {
  final ApplyReturnMoneyBinder binder;
  final ApplyReturnMoenyActivity activity;

  ApplyButtonClickListener(ApplyReturnMoneyBinder binder, ApplyReturnMoenyActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onApplyClick();
  }
}
