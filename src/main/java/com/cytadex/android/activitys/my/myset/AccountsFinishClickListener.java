/*
 * Click listener that closes the account-and-security activity by calling its finish method,
 * whatever view was clicked.
 */
package com.cytadex.android.activitys.my.myset;

import android.view.View;

class AccountsFinishClickListener implements View.OnClickListener {
    final AccountsAndSecurityActivity activity;

    AccountsFinishClickListener(AccountsAndSecurityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
