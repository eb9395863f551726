/*
 * Try-again action of the failed-password dialog: it only dismisses the dialog, so the user can
 * edit the fields and submit again.
 */
package com.cytadex.android.views.my;

import android.view.View;

class TryAgainClickListener implements View.OnClickListener {
  final ChangePasswordSubscriber parent;

  TryAgainClickListener(ChangePasswordSubscriber parent) {
    this.parent = parent;
  }

  @Override public void onClick(View view) {
    parent.parent.activity.alertDialog.dismiss();
  }
}
