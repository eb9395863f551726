/*
 * Click listener that closes the withdraw screen by finishing its activity.
 */
package com.cytadex.android.views.my;

import android.view.View;

class CashWithdrawCloseListener implements View.OnClickListener {
  final  CashWithdrawAct  activity;

  CashWithdrawCloseListener(CashWithdrawAct activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
