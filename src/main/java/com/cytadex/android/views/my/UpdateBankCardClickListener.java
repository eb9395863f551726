/*
 * Debounced listener that MyBankCardActBinding attaches to the update link; each accepted click
 * calls MyBankCardAct.onUpdateBankCardClick without passing the view.
 */
package com.cytadex.android.views.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UpdateBankCardClickListener extends DebouncingOnClickListener {
  final MyBankCardActBinding binding;

  final MyBankCardAct activity;

  UpdateBankCardClickListener(MyBankCardActBinding binding, MyBankCardAct activity) {
    this.binding = binding;
    this.activity = activity;

  }

  @Override
  public void doClick(View view) {
    activity.onUpdateBankCardClick();
  }

}
