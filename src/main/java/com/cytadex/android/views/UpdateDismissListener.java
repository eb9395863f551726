/*
 * On dialog dismiss, clears the first-run flag and stores the current time as the last run time.
 */
package com.cytadex.android.views;

import android.content.DialogInterface;

import com.cytadex.util.AppPrefs;

class UpdateDismissListener implements DialogInterface.OnDismissListener {
    final LotteryDialogSubscriber owner;

    UpdateDismissListener(LotteryDialogSubscriber owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        AppPrefs.setRunningFirst(false);
        AppPrefs.setRunningTime(System.currentTimeMillis());
    }
}
