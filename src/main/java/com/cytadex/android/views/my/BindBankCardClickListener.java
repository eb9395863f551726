/*
 * Debounced click listener that forwards each accepted click to MyBankCardAct.onBindBankCardClick;
 * rapid repeat clicks are dropped by DebouncingOnClickListener.
 */
package com.cytadex.android.views.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BindBankCardClickListener extends DebouncingOnClickListener {
  final MyBankCardActBinding binding;

  final MyBankCardAct activity;

  BindBankCardClickListener(MyBankCardActBinding binding, MyBankCardAct activity) {
    this.binding = binding;
    this.activity = activity;

  }

  @Override
  public void doClick(View view) {
    activity.onBindBankCardClick();
  }

}
