/*
 * Closes the refund-status screen when the attached view is tapped.
 */
package com.cytadex.android.activitys.order;

import android.view.View;

/**
 * 关闭当前Activity
 */
class ReturnMoneyCloseListener implements View.OnClickListener {
    final ReturnMoneyStatusActivity activity;

    ReturnMoneyCloseListener(ReturnMoneyStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
