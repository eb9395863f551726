/*
 * Opens the product detail screen for one cart row by passing the adapter the item index that was
 * fixed when the row was bound.
 */
package com.cytadex.android.adapter.cart;

import android.view.View;

/**
 * 商品详情
 */
class GoodsDetailClickListener implements View.OnClickListener {

    final ShopCartAdapter2 adapter;

    final int position;

    GoodsDetailClickListener(ShopCartAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override public void onClick(View v) {
        adapter.startGoodsDetail(position);
    }
}
