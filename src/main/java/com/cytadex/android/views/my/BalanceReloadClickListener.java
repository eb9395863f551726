/*
 * On click, delegates to the balance activity's checkBankCard; this listener keeps no state of its
 * own.
 */
package com.cytadex.android.views.my;

import android.view.View;

class BalanceReloadClickListener implements View.OnClickListener {
  final MyBalanceAct activity;

  BalanceReloadClickListener(MyBalanceAct activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.checkBankCard();
  }
}
