/*
 * Dismiss handler for the lottery dialog. It clears the first-run flag and stores the current time
 * through setRunningTime, whichever button closed the dialog.
 */
package com.cytadex.android.views.home;

import android.content.DialogInterface;

import com.cytadex.util.AppPrefs;

class LotteryDismissListener implements DialogInterface.OnDismissListener {

  private final LotteryDialogSubscriber owner;

  LotteryDismissListener(LotteryDialogSubscriber owner) {
    this.owner = owner;
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    AppPrefs.setRunningFirst(false);
    AppPrefs.setRunningTime(System.currentTimeMillis());
  }
}
