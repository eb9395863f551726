/*
 * Finishes the balance activity when the bound view is clicked, returning to the screen below it
 * in the back stack.
 */
package com.cytadex.android.views.my;

import android.view.View;

class BalanceBackClickListener implements View.OnClickListener {
  final MyBalanceAct activity;

  BalanceBackClickListener(MyBalanceAct activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
