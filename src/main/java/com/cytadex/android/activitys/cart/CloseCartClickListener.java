/*
 * Back button handler for NewShopCartActivity: sets result code 1006 for the caller, then finishes
 * the activity.
 */
package com.cytadex.android.activitys.cart;

import android.view.View;

/**
 * "返回"按钮，设置结果码后关闭页面
 */
class CloseCartClickListener implements View.OnClickListener {
    final NewShopCartActivity activity;

    CloseCartClickListener(NewShopCartActivity newShopCartActivity) {
        activity=newShopCartActivity;
    }

    @Override
    public void onClick(View v) {
        // The result must be set before finish so that it reaches the calling activity.
        activity.setResult(1006);
        activity.finish();
    }
}
