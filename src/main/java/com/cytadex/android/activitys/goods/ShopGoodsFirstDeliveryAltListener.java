/*
 * Debounced click handler that forwards a click to the fragment's onDeliveryClick(), the same
 * method ShopGoodsFirstDeliveryListener and ShopOrdinaryGoodActivity's buy button call.
 */
package com.cytadex.android.activitys.goods;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShopGoodsFirstDeliveryAltListener extends DebouncingOnClickListener {
  final ShopGoodsFirstFragmentUnbinder holder;

  final ShopGoodsFirstFragment fragment;

  ShopGoodsFirstDeliveryAltListener(ShopGoodsFirstFragmentUnbinder holder,
      ShopGoodsFirstFragment fragment) {
    this.holder = holder;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.onDeliveryClick();
  }
}
