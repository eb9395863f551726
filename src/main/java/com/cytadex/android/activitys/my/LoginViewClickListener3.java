/*
 * Forwards clicks on one more bound view into LoginView.onViewClicked, which sees the source view
 * as its argument.
 */
package com.cytadex.android.activitys.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginViewClickListener3 extends DebouncingOnClickListener {
  final LoginViewBinder owner;
  final LoginView loginView;

  LoginViewClickListener3(LoginViewBinder owner, LoginView loginView) {
    this.owner = owner;
    this.loginView = loginView;
  }

  @Override
  public void doClick(View v) {
    // Because every such listener funnels into onViewClicked, the handler must branch on v.
    loginView.onViewClicked(v);
  }
}
