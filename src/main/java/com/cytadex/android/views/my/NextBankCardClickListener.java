/*
 * Forwards a click on the bound view to the activity's onConfirmClick, with
 * DebouncingOnClickListener filtering rapid repeat clicks before doClick runs.
 */
package com.cytadex.android.views.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NextBankCardClickListener extends DebouncingOnClickListener {
  final NextBankCardActBinding binder;
  final NextBankCardAct activity;

  NextBankCardClickListener(NextBankCardActBinding binder, NextBankCardAct activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onConfirmClick();
  }
}
