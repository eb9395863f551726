/*
 * Click listener that finishes the change-password activity without sending any request.
 */
package com.cytadex.android.views.my;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
  final ChangePasswordAct activity;

  CloseClickListener(ChangePasswordAct activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.finish();
  }
}
