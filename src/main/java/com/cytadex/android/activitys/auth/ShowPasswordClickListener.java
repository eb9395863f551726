/*
 * Passes a debounced click on the show-password button, together with that view, to
 * LoginActivity.onShowPassClick.
 */
package com.cytadex.android.activitys.auth;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShowPasswordClickListener extends DebouncingOnClickListener {
  final LoginActivityBinding binder;
  final LoginActivity activity;

  ShowPasswordClickListener(LoginActivityBinding binder, LoginActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onShowPassClick( view );
  }
}
