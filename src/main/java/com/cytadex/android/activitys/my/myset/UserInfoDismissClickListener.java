/*
 * Click listener that dismisses the activity's realNameDialog. The dialog must already exist when
 * the click arrives.
 */
package com.cytadex.android.activitys.my.myset;

import android.view.View;

class UserInfoDismissClickListener implements View.OnClickListener {
    final UserInfoActivity activity;

    UserInfoDismissClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.realNameDialog.dismiss();
    }
}
