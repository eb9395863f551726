/*
 * Click listener that closes ForgetPasswordActivity by calling finish on it, whatever view was
 * clicked.
 */
package com.cytadex.android.activitys.auth.forget;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final ForgetPasswordActivity activity;

    FinishClickListener(ForgetPasswordActivity target) {
        activity = target;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
