/*
 * Dismisses the lottery dialog when its close image is clicked. The dismissal also fires the
 * dismiss listener that the subscriber set on that dialog.
 */
package com.cytadex.android.views;

import android.app.AlertDialog;
import android.view.View;

class LotteryCloseClickListener implements View.OnClickListener {
  final LotteryDialogSubscriber binding;
  final AlertDialog dialog;
  LotteryCloseClickListener(LotteryDialogSubscriber binding, AlertDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    dialog.dismiss();
  }
}
