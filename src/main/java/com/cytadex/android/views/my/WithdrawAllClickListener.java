/*
 * Debounced listener that the withdraw binding attaches to the withdraw-all text; each accepted
 * tap calls the activity's withdrawAll.
 */
package com.cytadex.android.views.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WithdrawAllClickListener extends DebouncingOnClickListener {
  final CashWithdrawActBinding parent;
  final CashWithdrawAct activity;

  WithdrawAllClickListener(CashWithdrawActBinding parent, CashWithdrawAct activity) {
    this.parent = parent;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.withdrawAll();
  }
}
