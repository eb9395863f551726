package com.cytadex.android.adapter.user;

import android.view.View;

import com.cytadex.domain.mall.MallProduct;

class MallProductDeleteClickListener implements View.OnClickListener {
    final CollectGoodItemAdapter adapter;
    private final MallProduct product;

    MallProductDeleteClickListener(CollectGoodItemAdapter adapter, MallProduct product) {
        this.adapter = adapter;
        this.product = product;
    }

    public void onClick(View v) {
        // Requires itemActionListener to be set. Opening the product is left to that listener.
        this.adapter.itemActionListener.onMallProductClick(this.product);
    }
}
