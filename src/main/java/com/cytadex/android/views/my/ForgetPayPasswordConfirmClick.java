/*
 * Debounced click on the confirm button; it passes the clicked view to
 * ForgetPayPasswordAct.onBtnClick, the handler the send-code button also uses.
 */
package com.cytadex.android.views.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgetPayPasswordConfirmClick extends DebouncingOnClickListener {
  final ForgetPayPasswordActBinding binding;
final ForgetPayPasswordAct activity;

  ForgetPayPasswordConfirmClick(ForgetPayPasswordActBinding binding, ForgetPayPasswordAct activity) {
    this.binding = binding;
      this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onBtnClick(view);
  }
}
