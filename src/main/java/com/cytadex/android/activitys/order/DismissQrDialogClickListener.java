/*
 * Closes the pickup QR AlertDialog it was built with; QrDialogAction gives each new QR dialog its
 * own instance on the delete button.
 */
package com.cytadex.android.activitys.order;

import android.app.AlertDialog;
import android.view.View;

class DismissQrDialogClickListener implements View.OnClickListener {
  final QrDialogAction parent;
  final AlertDialog dialog;

  DismissQrDialogClickListener(QrDialogAction parent, AlertDialog dialog) {
    this.parent = parent;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    dialog.dismiss();
  }
}
