/*
 * Closes the ForgetPayPasswordAct it was given when its view is clicked.
 */
package com.cytadex.android.views.my;

import android.view.View;

class CloseClickListener2 implements View.OnClickListener {
  final ForgetPayPasswordAct activity;
  CloseClickListener2 (ForgetPayPasswordAct activity) {this.activity = activity;}

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
