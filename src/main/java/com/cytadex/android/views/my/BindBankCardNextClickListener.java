/*
 * Forwards a click on the bound view to the bank-card activity's onNextStepClick, with
 * DebouncingOnClickListener filtering rapid repeat clicks before doClick runs.
 */
package com.cytadex.android.views.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BindBankCardNextClickListener extends DebouncingOnClickListener {
  final BindBankCardActBinding binder;
  final BindBankCardAct activity;

  BindBankCardNextClickListener(BindBankCardActBinding binder, BindBankCardAct activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onNextStepClick();
  }
}
