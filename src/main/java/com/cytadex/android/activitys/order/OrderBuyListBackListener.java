/*
 * Click listener that closes the buy-order list screen by finishing its activity, setting no
 * result.
 */
package com.cytadex.android.activitys.order;

import android.view.View;

class OrderBuyListBackListener implements View.OnClickListener {

    final OrderBuyListActivity activity;

    OrderBuyListBackListener(OrderBuyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
