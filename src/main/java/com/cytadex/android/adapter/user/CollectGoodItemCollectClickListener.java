/*
 * Toggles the collect state of a MallProduct row. It flips isCollected on the product itself
 * before telling the adapter's mallProductListener to collect or uncollect it at this position.
 */
package com.cytadex.android.adapter.user;

import android.view.View;

import com.cytadex.domain.mall.MallProduct;

class CollectGoodItemCollectClickListener implements View.OnClickListener {
    final CollectGoodItemAdapter adapter;
    private final MallProduct product;
    final int position;

    CollectGoodItemCollectClickListener(CollectGoodItemAdapter adapter, MallProduct product, int position) {
        this.adapter = adapter;
        this.product = product;
        this.position = position;
    }

    public void onClick(View v) {
        // Only 0 counts as not collected. Any other value, such as 2, is taken as collected and
        // becomes 0. isCollected must be non-null here.
        if (this.product.isCollected.intValue() == 0) {
            this.product.isCollected = Integer.valueOf(1);
            this.adapter.mallProductListener.collectMallProduct(this.product, this.position);
            return;
        }
        this.product.isCollected = Integer.valueOf(0);
        this.adapter.mallProductListener.uncollectMallProduct(this.product, this.position);
    }
}
