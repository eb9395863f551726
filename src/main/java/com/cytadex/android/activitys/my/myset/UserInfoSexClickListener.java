/*
 * Debounced click handler for the sex item on the user-info screen. It calls the activity's
 * onBtnSexClicked with no arguments.
 */
package com.cytadex.android.activitys.my.myset;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserInfoSexClickListener extends DebouncingOnClickListener {
    final UserInfoActivityBinding binder;
    final UserInfoActivity activity;

    UserInfoSexClickListener(UserInfoActivityBinding binder, UserInfoActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBtnSexClicked();
    }
}
