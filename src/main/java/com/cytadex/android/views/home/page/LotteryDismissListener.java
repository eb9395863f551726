/*
 * Runs on every dismissal of the lottery dialog, whether by either button or an outside touch,
 * clearing the running-first flag and saving the current time in AppPrefs.
 */
package com.cytadex.android.views.home.page;

import android.content.DialogInterface;

import com.cytadex.util.AppPrefs;

class LotteryDismissListener implements DialogInterface.OnDismissListener {
    final LotteryCallback owner;

    LotteryDismissListener(LotteryCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        AppPrefs.setRunningFirst(false);
        AppPrefs.setRunningTime(System.currentTimeMillis());
    }
}
