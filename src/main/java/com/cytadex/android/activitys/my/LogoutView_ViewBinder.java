/*
 * Connects a LogoutView to its views: bind forwards to bindLogoutView, which returns a new
 * LogoutViewUnbinder built from the target, finder and source as the Unbinder.
 */
package com.cytadex.android.activitys.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LogoutView_ViewBinder implements ViewBinder<LogoutView> {
  @Override
  public Unbinder bind(Finder finder, LogoutView target, Object source) {
    return bindLogoutView(finder, target, source);
  }

  public Unbinder bindLogoutView(Finder finder, LogoutView target, Object source) {
    return new LogoutViewUnbinder<>(target, finder, source);
  }
}
