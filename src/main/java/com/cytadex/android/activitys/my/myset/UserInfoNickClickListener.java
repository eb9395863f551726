/*
 * Debounced click handler on my_setting_btn_nick that calls the activity's onBtnNickClick. This is
 * a different view from the one in the userInfoNick field.
 */
package com.cytadex.android.activitys.my.myset;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserInfoNickClickListener extends DebouncingOnClickListener {
    final UserInfoActivityBinding binder;
    final UserInfoActivity activity;

    UserInfoNickClickListener(UserInfoActivityBinding binder, UserInfoActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBtnNickClick();
    }
}
