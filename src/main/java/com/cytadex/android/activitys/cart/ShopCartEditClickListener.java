/*
 * Debounced click handler that ShopCartActivityBinder puts on the edit text; it passes the clicked
 * view to the activity's onViewClicked, shared with delete and pay clicks.
 */
package com.cytadex.android.activitys.cart;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShopCartEditClickListener extends DebouncingOnClickListener {
  final ShopCartActivityBinder binder;
  final NewShopCartActivity activity;

  ShopCartEditClickListener(ShopCartActivityBinder binder, NewShopCartActivity target) {
    this.binder = binder;
    this.activity = target;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
