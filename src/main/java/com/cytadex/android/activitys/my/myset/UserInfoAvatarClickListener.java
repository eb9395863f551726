/*
 * Debounced click handler for the avatar button on the user-info screen. A click calls the
 * activity's onBtnAvatarClick without passing the view.
 */
package com.cytadex.android.activitys.my.myset;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserInfoAvatarClickListener extends DebouncingOnClickListener {
    final UserInfoActivityBinding binder;
    final UserInfoActivity activity;

    UserInfoAvatarClickListener(UserInfoActivityBinding binder, UserInfoActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBtnAvatarClick();
    }
}
