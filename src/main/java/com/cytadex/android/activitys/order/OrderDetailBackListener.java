/*
 * Click listener that calls the order detail activity's onBackPressed rather than finish, so any
 * back handling the activity defines still runs.
 */
package com.cytadex.android.activitys.order;

import android.view.View;

class OrderDetailBackListener implements View.OnClickListener {
    final OrderDetailActivity activity;

    OrderDetailBackListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
