/*
 * Closes the recharge-records activity when the attached view is clicked, with no debouncing or
 * confirmation.
 */
package com.cytadex.android.views.my;

import android.view.View;

class RechargeRecordsCloseListener implements View.OnClickListener {
  final RechargeRecordsAct activity;

  RechargeRecordsCloseListener(RechargeRecordsAct activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
