/*
 * Calls LoginActivity.onRegisterClick when the register button gets a debounced click. The view
 * itself is not passed.
 */
package com.cytadex.android.activitys.auth;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterClickListener extends DebouncingOnClickListener {
  final LoginActivityBinding binder;
  final LoginActivity activity;

  RegisterClickListener(LoginActivityBinding binder, LoginActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onRegisterClick(  );

  }
}
