/*
 * Title bar back handler for BundlingPhoneTwoActivity. It finishes the code screen, and onDestroy
 * then stops any running countdown.
 */
package com.cytadex.android.activitys.auth.bundling;

import android.view.View;

/***
 * 返回上一个界面
 *
 **/
class PhoneTwoActivityBackListener implements View.OnClickListener {
    final BundlingPhoneTwoActivity activity;

    PhoneTwoActivityBackListener(BundlingPhoneTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
