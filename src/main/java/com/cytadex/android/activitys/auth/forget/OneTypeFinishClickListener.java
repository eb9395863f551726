/*
 * Click listener that closes ForgetPasswordOneTypeActivity by calling finish on it, whatever view
 * was clicked.
 */
package com.cytadex.android.activitys.auth.forget;

import android.view.View;

class OneTypeFinishClickListener implements View.OnClickListener {
    final ForgetPasswordOneTypeActivity activity;

    OneTypeFinishClickListener(ForgetPasswordOneTypeActivity target) {
        activity = target;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
