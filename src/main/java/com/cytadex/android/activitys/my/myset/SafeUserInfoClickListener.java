/*
 * Debounced click handler for the user-info item on the account-and-security screen. It passes the
 * clicked view on to the activity's onSafeItmeClick, which all four items share.
 */
package com.cytadex.android.activitys.my.myset;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SafeUserInfoClickListener extends DebouncingOnClickListener {
    final AccountsAndSecurityActivityBinding binder;
    final AccountsAndSecurityActivity activity;

    SafeUserInfoClickListener(AccountsAndSecurityActivityBinding binder, AccountsAndSecurityActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onSafeItmeClick(view);
    }
}
