/*
 * Forwards a click on the forgot-password view to LoginActivity.onForgetPasswodClick.
 * DebouncingOnClickListener drops rapid repeat clicks before doClick runs, and the clicked view is
 * not passed on.
 */
package com.cytadex.android.activitys.auth;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

// 忘记密码事件
class ForgetPasswordClickListener extends DebouncingOnClickListener {
  final LoginActivityBinding binder;
  final LoginActivity activity;

  ForgetPasswordClickListener(LoginActivityBinding binder, LoginActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onForgetPasswodClick( );
  }

}
