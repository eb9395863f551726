/*
 * Back button click handler that forwards every click to the order detail screen's onBackPressed,
 * so the title bar back arrow acts like the system back key.
 */
package com.cytadex.android.activitys.order.mallorder.view;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final MallOrderDetailActivity activity;

    BackClickListener(MallOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
