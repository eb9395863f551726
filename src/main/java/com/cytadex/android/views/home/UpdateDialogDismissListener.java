/*
 * Dismiss handler for the update dialog that clears the first-install flag. After that,
 * AppUpdateCheckClickListener no longer shows the new-user dialog.
 */
package com.cytadex.android.views.home;

import android.content.DialogInterface;

import com.cytadex.util.AppPrefs;

class UpdateDialogDismissListener implements DialogInterface.OnDismissListener {

  private final HomeFragment fragment;

  UpdateDialogDismissListener(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    AppPrefs.setInstallFirst(false);
  }
}
