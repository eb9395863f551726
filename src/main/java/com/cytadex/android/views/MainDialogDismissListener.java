/*
 * Sets the install-first preference to false whenever the dialog it is attached to is dismissed,
 * by any means.
 */
package com.cytadex.android.views;

import android.content.DialogInterface;

import com.cytadex.util.AppPrefs;

class MainDialogDismissListener implements DialogInterface.OnDismissListener {
  final MainActivity activity;
  MainDialogDismissListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    AppPrefs.setInstallFirst(false);
  }
}
