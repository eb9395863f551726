/*
 * Debounced click handler for the recharge confirm button. Repeat clicks are dropped by the base
 * class, and each accepted click calls onBtnConfirmPay.
 */
package com.cytadex.android.views.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConfirmPayClickListener extends DebouncingOnClickListener {
  final  CashRechargeActBinding  binding;
  final  CashRechargeAct  activity;

  ConfirmPayClickListener(CashRechargeActBinding binding, CashRechargeAct activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onBtnConfirmPay();
  }
}
