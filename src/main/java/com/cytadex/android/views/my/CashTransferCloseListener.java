/*
 * Click listener that closes the transfer screen by finishing its activity.
 */
package com.cytadex.android.views.my;

import android.view.View;

class CashTransferCloseListener implements View.OnClickListener {
  final  CashTransferAct  activity;

  CashTransferCloseListener(CashTransferAct activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
