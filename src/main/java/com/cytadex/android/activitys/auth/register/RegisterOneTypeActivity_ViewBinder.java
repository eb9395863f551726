/*
 * Butter Knife view binder for RegisterOneTypeActivity; bind returns a
 * RegisterOneTypeActivityBinding for the target and source, which serves as its Unbinder.
 */
package com.cytadex.android.activitys.auth.register;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RegisterOneTypeActivity_ViewBinder implements ViewBinder<RegisterOneTypeActivity> {
  @Override
  public Unbinder bind(Finder finder, RegisterOneTypeActivity target, Object source) {
    return new RegisterOneTypeActivityBinding<>(target, finder, source);
  }
}
