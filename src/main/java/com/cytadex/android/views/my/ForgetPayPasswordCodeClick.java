/*
 * Debounced click on the send-code button that forwards the clicked view to
 * ForgetPayPasswordAct.onBtnClick, the same handler the confirm button calls.
 */
package com.cytadex.android.views.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgetPayPasswordCodeClick extends DebouncingOnClickListener {
  final ForgetPayPasswordActBinding binding;
final ForgetPayPasswordAct activity;

  ForgetPayPasswordCodeClick(ForgetPayPasswordActBinding binding, ForgetPayPasswordAct activity) {
    this.binding = binding;
      this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onBtnClick(view);
  }
}
