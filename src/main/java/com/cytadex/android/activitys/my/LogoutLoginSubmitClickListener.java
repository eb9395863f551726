/*
 * Calls LogoutView.goToLogin when its view is clicked, with quick repeat clicks debounced.
 */
package com.cytadex.android.activitys.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LogoutLoginSubmitClickListener extends DebouncingOnClickListener {
  final LogoutViewUnbinder binding;

  final LogoutView logoutView;

  LogoutLoginSubmitClickListener(LogoutViewUnbinder binding, LogoutView logoutView) {
    this.binding = binding;
    this.logoutView = logoutView;
  }

  /**
   * Like the other login listeners in this package, it does nothing but delegate to goToLogin.
   */
  @Override
  public void doClick(View view) {
    logoutView.goToLogin();
  }
}
