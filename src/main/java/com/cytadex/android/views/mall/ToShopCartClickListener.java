/*
 * Calls the list activity's toShopCart for a click on the mall_goodlist_cartview layout, which the
 * binding stores in its addCartView field.
 */
package com.cytadex.android.views.mall;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ToShopCartClickListener extends DebouncingOnClickListener {
  final NewMallGoodListActivityBinding holder;
  final NewMallGoodListActivity activity;
  
  ToShopCartClickListener(NewMallGoodListActivityBinding holder, NewMallGoodListActivity activity) {
    this.holder = holder;
    this.activity = activity;
  }
  
  @Override
  public void doClick(View view) {
    activity.toShopCart();
  }
}
