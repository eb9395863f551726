/*
 * The back-button listener that RegisterSuccessActivity.onCreate installs on the title bar. A
 * click finishes that activity.
 */
package com.cytadex.android.activitys.auth;

import android.view.View;

class RegisterSuccessBackListener implements View.OnClickListener {
    final RegisterSuccessActivity activity;

    RegisterSuccessBackListener(RegisterSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick (View v) {
        activity.finish();
    }
}
