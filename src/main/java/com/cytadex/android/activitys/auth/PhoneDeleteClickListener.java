/*
 * Sends a debounced click on the phone clear button to LoginActivity.onBtnDeleteEditText. The
 * clicked view is passed so the shared method can be told which button fired.
 */
package com.cytadex.android.activitys.auth;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PhoneDeleteClickListener extends DebouncingOnClickListener {
  final LoginActivityBinding binder;
  final LoginActivity activity;

  PhoneDeleteClickListener(LoginActivityBinding binder, LoginActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onBtnDeleteEditText( view );
  }
}
