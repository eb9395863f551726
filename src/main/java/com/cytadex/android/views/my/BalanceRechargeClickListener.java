/*
 * On click, opens the cash recharge screen on top of the balance activity, so going back returns
 * to the balance screen.
 */
package com.cytadex.android.views.my;

import android.content.Intent;
import android.view.View;

class BalanceRechargeClickListener implements View.OnClickListener {
  final MyBalanceAct activity;

  BalanceRechargeClickListener(MyBalanceAct activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.startActivity(new Intent(activity, CashRechargeAct.class));
  }
}
