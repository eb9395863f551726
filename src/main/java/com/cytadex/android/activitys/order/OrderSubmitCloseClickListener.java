/*
 * Finishes the order-submit screen when clicked, without setting a result.
 */
package com.cytadex.android.activitys.order;

import android.view.View;

class OrderSubmitCloseClickListener implements View.OnClickListener {
    final OrderSubmitActivity activity;

    OrderSubmitCloseClickListener(OrderSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
