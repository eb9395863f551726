/*
 * Debounced click handler for the birthday item. Each accepted click calls the activity's
 * onBtnBirthdayClicked, and repeat taps within the debounce window are dropped.
 */
package com.cytadex.android.activitys.my.myset;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserInfoBirthdayClickListener extends DebouncingOnClickListener {
    final UserInfoActivityBinding binder;
    final UserInfoActivity activity;

    UserInfoBirthdayClickListener(UserInfoActivityBinding binder, UserInfoActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBtnBirthdayClicked();
    }
}
