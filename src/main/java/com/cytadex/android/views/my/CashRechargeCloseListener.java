/*
 * Click listener that closes the recharge screen by finishing its activity.
 */
package com.cytadex.android.views.my;

import android.view.View;

class CashRechargeCloseListener implements View.OnClickListener {
  final  CashRechargeAct  activity;

  CashRechargeCloseListener(CashRechargeAct activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
