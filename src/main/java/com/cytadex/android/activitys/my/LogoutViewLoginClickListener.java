/*
 * Relays debounced clicks on the login button into LogoutView.onLoginClick, which takes no view
 * argument.
 */
package com.cytadex.android.activitys.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LogoutViewLoginClickListener extends DebouncingOnClickListener {
  final LogoutViewUnbinder owner;
  final LogoutView view;

  LogoutViewLoginClickListener(LogoutViewUnbinder owner, LogoutView view) {
    this.owner = owner;
    this.view = view;
  }

  @Override
  public void doClick(View v) {
    // The clicked view is not passed on, so onLoginClick cannot tell its caller.
    view.onLoginClick();
  }
}
