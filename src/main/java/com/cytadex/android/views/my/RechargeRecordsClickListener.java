/*
 * Opens the recharge records screen from the transfer activity on click by starting
 * RechargeRecordsAct.
 */
package com.cytadex.android.views.my;

import android.content.Intent;
import android.view.View;

class RechargeRecordsClickListener implements View.OnClickListener {
  final  CashTransferAct  activity;

  RechargeRecordsClickListener(CashTransferAct activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.startActivity(new Intent(activity, RechargeRecordsAct.class));
  }
}
