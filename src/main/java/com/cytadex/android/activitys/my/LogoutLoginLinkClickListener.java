/*
 * Routes a debounced click on the login link to LogoutView.goToLogin.
 */
package com.cytadex.android.activitys.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LogoutLoginLinkClickListener extends DebouncingOnClickListener {
  final LogoutViewUnbinder binding;

  final LogoutView logoutView;

  LogoutLoginLinkClickListener(LogoutViewUnbinder binding, LogoutView logoutView) {
    this.binding = binding;
    this.logoutView = logoutView;
  }

  /**
   * The view argument is not used, so the outcome is the same for any view this listener is
   * attached to.
   */
  @Override
  public void doClick(View view) {
    logoutView.goToLogin();
  }
}
