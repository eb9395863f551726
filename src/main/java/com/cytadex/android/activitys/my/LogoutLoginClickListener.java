/*
 * Turns a debounced tap on its view into a call to LogoutView.goToLogin.
 */
package com.cytadex.android.activitys.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LogoutLoginClickListener extends DebouncingOnClickListener {
  final LogoutViewUnbinder binding;

  final LogoutView logoutView;

  LogoutLoginClickListener(LogoutViewUnbinder binding, LogoutView logoutView) {
    this.binding = binding;
    this.logoutView = logoutView;
  }

  /**
   * Rapid repeat taps are filtered by the parent class before they reach this method.
   */
  @Override
  public void doClick(View view) {
    logoutView.goToLogin();
  }
}
