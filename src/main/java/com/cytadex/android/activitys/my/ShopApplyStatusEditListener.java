/*
 * Debounced listener on the edit button; each accepted click passes the clicked view to
 * ShopApplyStatusActivity.onClick, which the download button also calls.
 */
package com.cytadex.android.activitys.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShopApplyStatusEditListener extends DebouncingOnClickListener {
  final ShopApplyStatusBinding binding;

  final ShopApplyStatusActivity activity;

  ShopApplyStatusEditListener(ShopApplyStatusBinding binding, ShopApplyStatusActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
