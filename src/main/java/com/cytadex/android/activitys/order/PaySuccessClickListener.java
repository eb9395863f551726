/*
 * Debounced listener, installed by PayDetailBinder on the success button, that calls the
 * pay-detail activity's onSuccessbtnClick.
 */
package com.cytadex.android.activitys.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PaySuccessClickListener extends DebouncingOnClickListener {
  final PayDetailBinder binder;
  final MallOrderPayDetailActivity activity;

  PaySuccessClickListener(PayDetailBinder binder, MallOrderPayDetailActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onSuccessbtnClick();
  }
}
