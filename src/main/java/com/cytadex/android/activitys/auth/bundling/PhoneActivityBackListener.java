/*
 * Title bar back handler for BundlingPhoneActivity. It only calls finish, so the user leaves
 * without binding a phone.
 */
package com.cytadex.android.activitys.auth.bundling;

import android.view.View;

/**
 * 返回上一个界面
 *
 **/
class PhoneActivityBackListener implements View.OnClickListener {
    final BundlingPhoneActivity activity;

    PhoneActivityBackListener(BundlingPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
