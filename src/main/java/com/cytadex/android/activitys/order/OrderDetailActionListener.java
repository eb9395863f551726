/*
 * Click listener that calls shareOrder on the order detail activity for whichever view it is
 * attached to.
 */
package com.cytadex.android.activitys.order;

import android.view.View;

class OrderDetailActionListener implements View.OnClickListener {
    final OrderDetailActivity activity;

    OrderDetailActionListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.shareOrder();
    }
}
