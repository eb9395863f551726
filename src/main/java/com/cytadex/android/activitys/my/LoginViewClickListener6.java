/*
 * Relays debounced clicks from its bound view into LoginView.onViewClicked, alongside the other
 * numbered listeners.
 */
package com.cytadex.android.activitys.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginViewClickListener6 extends DebouncingOnClickListener {
  final LoginViewBinder owner;
  final LoginView loginView;

  LoginViewClickListener6(LoginViewBinder owner, LoginView loginView) {
    this.owner = owner;
    this.loginView = loginView;
  }

  @Override
  public void doClick(View v) {
    // DebouncingOnClickListener drops rapid follow-up clicks before this call.
    loginView.onViewClicked(v);
  }
}
