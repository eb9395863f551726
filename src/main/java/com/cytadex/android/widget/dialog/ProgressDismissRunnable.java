/*
 * Runnable whose run only dismisses the held ProgressDialog, so a dismissal can be passed wherever
 * a Runnable is accepted.
 */
package com.cytadex.android.widget.dialog;

class ProgressDismissRunnable implements Runnable {
  final ProgressDialog dialog;

  ProgressDismissRunnable(ProgressDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void run() {
    this.dialog.dismiss();
  }
}
