/*
 * Debounced click handler that ShopCartActivityBinder puts on the delete text; it passes the
 * clicked view to the activity's onViewClicked, shared with edit and pay clicks.
 */
package com.cytadex.android.activitys.cart;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShopCartDeleteClickListener extends DebouncingOnClickListener {
  final ShopCartActivityBinder binder;
  final NewShopCartActivity activity;

  ShopCartDeleteClickListener(ShopCartActivityBinder binder, NewShopCartActivity target) {
    this.binder = binder;
    this.activity = target;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
