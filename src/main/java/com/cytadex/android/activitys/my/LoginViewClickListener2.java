/*
 * Forwards clicks on another bound view into the shared LoginView.onViewClicked handler, passing
 * the view along unchanged.
 */
package com.cytadex.android.activitys.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginViewClickListener2 extends DebouncingOnClickListener {
  final LoginViewBinder owner;
  final LoginView loginView;

  LoginViewClickListener2(LoginViewBinder owner, LoginView loginView) {
    this.owner = owner;
    this.loginView = loginView;
  }

  @Override
  public void doClick(View v) {
    // Rapid repeat clicks are filtered by the ButterKnife base class before reaching here.
    loginView.onViewClicked(v);
  }
}
