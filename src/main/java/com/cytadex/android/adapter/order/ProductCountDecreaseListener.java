/*
 * Lowers a cart line's product count by one on click and keeps the matching activity's running
 * count in step, then redraws the adapter.
 */
package com.cytadex.android.adapter.order;

import android.view.View;

import com.cytadex.domain.order.ShoppingCartStock;

class ProductCountDecreaseListener implements View.OnClickListener {

    final ActivityGoodsAdapter adapter;
    final ShoppingCartStock stock;
    final int position;

    ProductCountDecreaseListener(ActivityGoodsAdapter adapter, ShoppingCartStock stock, int position) {
        this.adapter = adapter;
        this.stock = stock;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // At a count of 0, 0 - 1 is negative, so the count is pinned at 0 and the activity count
        // is left alone. Only a real step down also lowers activityProductCount.
        if ((stock.getProductCount() - 1) < 0) {
            stock.setProductCount(0);
        } else {
            stock.setProductCount(stock.getProductCount() - 1);
            // With a count of 3 this becomes 2, and the activity at this position loses 1 from its
            // activityProductCount.
            adapter.getActivity(this.position).activityProductCount = adapter.getActivity(this.position).activityProductCount - 1;
        }

        // A refresh is requested on every click, including the pinned case.
        adapter.notifyDataSetChanged();
    }

}
