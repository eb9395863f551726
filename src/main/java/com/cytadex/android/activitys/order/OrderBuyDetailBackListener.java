/*
 * Back action for the order detail screen that finishes it. It reports RESULT_OK to the caller
 * only when detailModel is 2.
 */
package com.cytadex.android.activitys.order;

import android.app.Activity;
import android.view.View;

class OrderBuyDetailBackListener implements View.OnClickListener {
    final OrderBuyDetailActivity activity;

    OrderBuyDetailBackListener(OrderBuyDetailActivity activity) {
        this.activity =activity;
    }

    @Override
    public void onClick(View v) {
        // In any other mode no result is set, so the caller gets the platform default,
        // RESULT_CANCELED.
        if (activity.detailModel == 2) {
            activity.setResult(Activity.RESULT_OK);
        }
        activity.finish();
    }
}
