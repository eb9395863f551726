/*
 * Debounced click handler for the list's to-top button, created by ShopGoodsListActivityUnbinder;
 * a click calls the activity's jumpToTop().
 */
package com.cytadex.android.activitys.goods;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShopGoodsListTopClickListener extends DebouncingOnClickListener {
  final ShopGoodsListActivityUnbinder binder;

  final ShopGoodsListActivity activity;

  ShopGoodsListTopClickListener(ShopGoodsListActivityUnbinder binder, ShopGoodsListActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.jumpToTop();
  }
}
