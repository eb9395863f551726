/*
 * Title bar share button listener that hands each click to the order detail screen's shareProduct,
 * which checks the loaded order before opening the share dialog.
 */
package com.cytadex.android.activitys.order.mallorder.view;

import android.view.View;

class ShareClickListener implements  View.OnClickListener {
    final MallOrderDetailActivity activity;
    ShareClickListener(MallOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.shareProduct();
    }
}
