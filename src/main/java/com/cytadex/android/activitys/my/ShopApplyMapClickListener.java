/*
 * Debounced click handler for the GPS view: DebouncingOnClickListener drops rapid repeat clicks,
 * and each accepted click calls ShopApplyActivity.onMapClickListener.
 */
package com.cytadex.android.activitys.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShopApplyMapClickListener extends DebouncingOnClickListener {
  final ShopApplyBinding binding;

  final ShopApplyActivity activity;

  ShopApplyMapClickListener(ShopApplyBinding binding, ShopApplyActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onMapClickListener();
  }
}
