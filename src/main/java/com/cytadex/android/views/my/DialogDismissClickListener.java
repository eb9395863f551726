/*
 * Click handler that dismisses the recharge activity's confirmDialog and does nothing else.
 */
package com.cytadex.android.views.my;

import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {
  final  CashRechargeAct  activity;

  DialogDismissClickListener(CashRechargeAct activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.confirmDialog.dismiss();
  }
}
