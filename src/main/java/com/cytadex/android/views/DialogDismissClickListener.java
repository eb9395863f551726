/*
 * Dismisses the alert dialog it was built with whenever its view is clicked; nothing on the main
 * activity is called.
 */
package com.cytadex.android.views;

import android.app.AlertDialog;
import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {
  final MainActivity activity;
  final AlertDialog dialog;
  DialogDismissClickListener(MainActivity activity, AlertDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    dialog.dismiss();
  }
}
