/*
 * Forwards each click on its bound view to LoginView.onViewClicked, which receives the clicked
 * view to tell sources apart.
 */
package com.cytadex.android.activitys.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginViewClickListener1 extends DebouncingOnClickListener {
  final LoginViewBinder owner;
  final LoginView loginView;

  LoginViewClickListener1(LoginViewBinder owner, LoginView loginView) {
    this.owner = owner;
    this.loginView = loginView;
  }

  @Override
  public void doClick(View v) {
    // The base class runs this only once per burst of rapid clicks.
    loginView.onViewClicked(v);
  }
}
