/*
 * Sends a debounced click on the password clear button to LoginActivity.onBtnDeleteEditText, along
 * with the clicked view, which tells it apart from the other callers.
 */
package com.cytadex.android.activitys.auth;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PasswordDeleteClickListener extends DebouncingOnClickListener {
  final LoginActivityBinding binder;
  final LoginActivity activity;

  PasswordDeleteClickListener(LoginActivityBinding binder, LoginActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onBtnDeleteEditText( view );
  }
}
