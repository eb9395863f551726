/*
 * Runnable whose run only dismisses the held ProgressDialog when it runs.
 */
package com.cytadex.android.widget.dialog;

class ProgressDismissTask implements Runnable {
  final ProgressDialog dialog;

  ProgressDismissTask(ProgressDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void run() {
    this.dialog.dismiss();
  }
}
