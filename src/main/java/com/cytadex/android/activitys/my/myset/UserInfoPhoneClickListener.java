/*
 * Debounced click handler for the phone item. Unlike most user-info handlers, it passes the
 * clicked view to the activity's onUserinfoPhoneClick.
 */
package com.cytadex.android.activitys.my.myset;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserInfoPhoneClickListener extends DebouncingOnClickListener {
    final UserInfoActivityBinding binder;
    final UserInfoActivity activity;

    UserInfoPhoneClickListener(UserInfoActivityBinding binder, UserInfoActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onUserinfoPhoneClick(view);
    }
}
