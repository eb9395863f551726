/*
 * Routes taps on the pay button to XOrderGoodsPayActivity.onBtnPayClick. Extending ButterKnife's
 * DebouncingOnClickListener drops quick repeat taps, so a double tap cannot start two pay
 * attempts.
 */
package com.cytadex.android.activitys.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayButtonClickListener2 extends DebouncingOnClickListener {
  final XOrderGoodsPayActivityBinding binding;
  final XOrderGoodsPayActivity activity;

  PayButtonClickListener2(XOrderGoodsPayActivityBinding binding, XOrderGoodsPayActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onBtnPayClick();
  }
}
