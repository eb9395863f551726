/*
 * Sends a debounced click on the login icon view to LogoutView.goToLogin.
 */
package com.cytadex.android.activitys.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LogoutLoginIconClickListener extends DebouncingOnClickListener {
  final LogoutViewUnbinder binding;

  final LogoutView logoutView;

  LogoutLoginIconClickListener(LogoutViewUnbinder binding, LogoutView logoutView) {
    this.binding = binding;
    this.logoutView = logoutView;
  }

  /**
   * The clicked view is ignored; every tap leads to the same goToLogin call.
   */
  @Override
  public void doClick(View view) {
    logoutView.goToLogin();
  }
}
