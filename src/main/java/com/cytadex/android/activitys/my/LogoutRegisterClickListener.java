/*
 * Forwards a debounced click to LogoutView.onRegisterClick.
 */
package com.cytadex.android.activitys.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LogoutRegisterClickListener extends DebouncingOnClickListener {
  final LogoutViewUnbinder binding;

  final LogoutView logoutView;

  LogoutRegisterClickListener(LogoutViewUnbinder binding, LogoutView logoutView) {
    this.binding = binding;
    this.logoutView = logoutView;
  }

  /**
   * This listener calls the register handler rather than goToLogin, unlike the login listeners
   * beside it.
   */
  @Override
  public void doClick(View view) {
    logoutView.onRegisterClick();
  }
}
