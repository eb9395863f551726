/*
 * Click listener that closes the bind-phone activity by calling its finish method on any click.
 */
package com.cytadex.android.activitys.my.myset;

import android.view.View;

class BindPhoneFinishClickListener implements View.OnClickListener {
    final BindUserPhoneActivity activity;

    BindPhoneFinishClickListener(BindUserPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
