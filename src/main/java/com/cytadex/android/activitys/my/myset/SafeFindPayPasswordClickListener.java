/*
 * Debounced click handler for the find-pay-password item. It passes the clicked view on to the
 * activity's onSafeItmeClick, the same entry point the other three security items use.
 */
package com.cytadex.android.activitys.my.myset;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SafeFindPayPasswordClickListener extends DebouncingOnClickListener {
    final AccountsAndSecurityActivityBinding binder;
    final AccountsAndSecurityActivity activity;

    SafeFindPayPasswordClickListener(AccountsAndSecurityActivityBinding binder, AccountsAndSecurityActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onSafeItmeClick(view);
    }
}
