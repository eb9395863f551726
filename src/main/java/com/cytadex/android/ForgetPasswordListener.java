/*
 * Opens the forgotten pay password screen from the callback's activity, plays the right-to-left
 * transition and then closes that activity's dialog.
 */
package com.cytadex.android;

import android.content.Intent;
import android.view.View;

import com.cytadex.android.views.my.ForgetPayPasswordAct;

/**
 * The "forgot pay password" button of WechatPayCallback's 32061 dialog.
 */
class ForgetPasswordListener implements View.OnClickListener {
    final WechatPayCallback callback;

    ForgetPasswordListener(WechatPayCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        // The new screen is started from the callback's activity, which stays beneath it;
        // dismissing the dialog comes last, after the screen and its transition have been started.
        this.callback.activity.startActivity(new Intent(this.callback.activity, ForgetPayPasswordAct.class));
        this.callback.activity.animRightToLeft();
        this.callback.activity.dialog.dismiss();
    }
}
