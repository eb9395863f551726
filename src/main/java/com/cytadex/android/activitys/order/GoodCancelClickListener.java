/*
 * Forwards taps on the cancel-return button to the activity's OnGoodCancelClick. The debouncing
 * base class drops rapid repeat taps.
 */
package com.cytadex.android.activitys.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 取消退货点击监听器
 */
class GoodCancelClickListener extends DebouncingOnClickListener {
  final ReturnGoodStatusBinder binder;
  final ReturnGoodStatusActivity activity;

  GoodCancelClickListener(ReturnGoodStatusBinder binder,ReturnGoodStatusActivity activity) {
    this.binder=binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View v) {
    activity.OnGoodCancelClick();
  }
}
