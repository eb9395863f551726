/*
 * Handles the dismiss button of the update dialog. A mandatory update dismisses the dialog and
 * closes the main activity; any other update continues with the same first-install dialog and
 * first-run user-id report that run when no update is found.
 */
package com.cytadex.android.views;

import android.content.Context;
import android.view.View;

import com.cytadex.domain.common.AppUpdate;
import com.cytadex.util.AppPrefs;

class AppUpdateDismissClickListener implements View.OnClickListener {
  final MainActivity activity;
  final AppUpdate update;
  AppUpdateDismissClickListener(MainActivity activity, AppUpdate update) {
    this.activity = activity;
    this.update = update;
  }

  @Override
  public void onClick(View view) {
    // A mandatory update cannot be skipped, so the app is closed
    if ("must".equals(update.upgradeFlag)) {
      // Dismissing and clearing the dialog before finish() keeps the activity from holding a
      // dialog on a window that is going away.
      if (activity.updateDialog != null) {
        activity.updateDialog.dismiss();
        activity.updateDialog = null;
      }
      activity.finish();
      return;
    }
    // The two checks are independent, so on a first install both the dialog and the report can
    // happen.
    if (AppPrefs.isInstallFirst()) {
      activity.showNewPersonDialog();
    }
    if (AppPrefs.isRunningFirst()) {
      activity.reportUserId((Context) activity);
    }
  }
}
