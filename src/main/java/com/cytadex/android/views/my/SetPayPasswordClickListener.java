/*
 * On click, dismisses the activity's dialog and then starts SettingPayPasswordAct from that
 * activity, using its right-to-left animation.
 */
package com.cytadex.android.views.my;

import android.content.Intent;
import android.view.View;

// Dismisses the dialog and opens the pay password setup screen.
class SetPayPasswordClickListener implements View.OnClickListener {



 private final CashWithdrawAct activity;

  SetPayPasswordClickListener(CashWithdrawAct activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.dialog.dismiss();
    activity.startActivity(new Intent(activity, SettingPayPasswordAct.class));
    activity.animRightToLeft();
  }


}
