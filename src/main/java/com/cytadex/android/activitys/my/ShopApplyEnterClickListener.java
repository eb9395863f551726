/*
 * Debounced click handler for the enter button: DebouncingOnClickListener drops rapid repeat
 * clicks, and each accepted click calls ShopApplyActivity.onEnterClick.
 */
package com.cytadex.android.activitys.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShopApplyEnterClickListener extends DebouncingOnClickListener {
  final ShopApplyBinding binding;

  final ShopApplyActivity activity;

  ShopApplyEnterClickListener(ShopApplyBinding binding, ShopApplyActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onEnterClick();
  }
}
