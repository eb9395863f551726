/*
 * Click handler that dismisses the recharge activity's confirmDialog and does nothing else.
 */
package com.cytadex.android.views.my;

import android.view.View;

class DialogCancelClickListener implements View.OnClickListener {
  final  CashRechargeAct  activity;

  DialogCancelClickListener(CashRechargeAct activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.confirmDialog.dismiss();
  }
}
