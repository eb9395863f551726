/*
 * Connects a LoginView to its views: bind forwards to bindLoginView, which returns a new
 * LoginViewBinder built from the target, finder and source as the Unbinder.
 */
package com.cytadex.android.activitys.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LoginView_ViewBinder implements ViewBinder<LoginView> {
  @Override
  public Unbinder bind(Finder finder, LoginView target, Object source) {
    return bindLoginView(finder, target, source);
  }

  public Unbinder bindLoginView(Finder finder, LoginView target, Object source) {
    return new LoginViewBinder<>(target, finder, source);
  }
}
