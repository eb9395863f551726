/*
 * Sends debounced clicks from its bound view to LoginView.onViewClicked, one listener instance per
 * view.
 */
package com.cytadex.android.activitys.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginViewClickListener5 extends DebouncingOnClickListener {
  final LoginViewBinder owner;
  final LoginView loginView;

  LoginViewClickListener5(LoginViewBinder owner, LoginView loginView) {
    this.owner = owner;
    this.loginView = loginView;
  }

  @Override
  public void doClick(View v) {
    // The owner field is held but not read here; only loginView is used.
    loginView.onViewClicked(v);
  }
}
