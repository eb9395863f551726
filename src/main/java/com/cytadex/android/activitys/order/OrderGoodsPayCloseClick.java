/*
 * Closes the goods payment detail screen by finishing its activity; unlike the order-detail
 * listeners, this one is not debounced.
 */
package com.cytadex.android.activitys.order;

import android.view.View;

class OrderGoodsPayCloseClick implements View.OnClickListener {
    final OrderGoodsPayDetailActivity activity;
    OrderGoodsPayCloseClick(OrderGoodsPayDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
