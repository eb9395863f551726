/*
 * Click listener that closes the user-info activity by calling its finish method on any click.
 */
package com.cytadex.android.activitys.my.myset;

import android.view.View;

class UserInfoFinishClickListener implements View.OnClickListener {
    final UserInfoActivity activity;

    UserInfoFinishClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
