/*
 * Forwards clicks to LoginView.toUserinfo, like its sibling listener; it is a separate instance
 * for a second bound view.
 */
package com.cytadex.android.activitys.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginUserinfoClickListener2 extends DebouncingOnClickListener {
  final LoginViewBinder owner;
  final LoginView loginView;

  LoginUserinfoClickListener2(LoginViewBinder owner, LoginView loginView) {
    this.owner = owner;
    this.loginView = loginView;
  }

  @Override
  public void doClick(View v) {
    // DebouncingOnClickListener calls doClick only for the first of several rapid clicks.
    loginView.toUserinfo(v);
  }
}
