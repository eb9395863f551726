/*
 * Forwards a debounced click to the held LogoutView's goToLogin.
 */
package com.cytadex.android.activitys.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LogoutLoginBannerClickListener extends DebouncingOnClickListener {
  final LogoutViewUnbinder binding;

  final LogoutView logoutView;

  LogoutLoginBannerClickListener(LogoutViewUnbinder binding, LogoutView logoutView) {
    this.binding = binding;
    this.logoutView = logoutView;
  }

  /**
   * DebouncingOnClickListener ignores repeat taps that arrive in quick succession, so only one
   * goToLogin call is made.
   */
  @Override
  public void doClick(View view) {
    logoutView.goToLogin();
  }
}
