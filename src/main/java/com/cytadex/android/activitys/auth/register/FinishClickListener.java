/*
 * Closes the activity it holds by calling finish when the attached view is clicked.
 */
package com.cytadex.android.activitys.auth.register;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final RegisterOneTypeActivity activity;

    FinishClickListener(RegisterOneTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
