/*
 * Debounced click handler for the transfer confirm button. Repeat clicks are dropped, and each
 * accepted click calls onBtnConfirmPayClick.
 */
package com.cytadex.android.views.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TransferConfirmClickListener extends DebouncingOnClickListener {
  final  CashTransferActBinding  binding;
  final  CashTransferAct  activity;

  TransferConfirmClickListener(CashTransferActBinding binding, CashTransferAct activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onBtnConfirmPayClick();
  }
}
