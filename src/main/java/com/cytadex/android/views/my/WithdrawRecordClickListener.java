/*
 * Opens WithdrawRecordAct from the withdraw screen on click. It then calls animRightToLeft on the
 * activity, after the start, to run its transition.
 */
package com.cytadex.android.views.my;

import android.content.Intent;
import android.view.View;

class WithdrawRecordClickListener implements View.OnClickListener {
  final  CashWithdrawAct  activity;

  WithdrawRecordClickListener(CashWithdrawAct activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.startActivity(new Intent(activity, WithdrawRecordAct.class));
    activity.animRightToLeft();
  }
}
