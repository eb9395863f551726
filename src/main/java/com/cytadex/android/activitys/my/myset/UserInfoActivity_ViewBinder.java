/*
 * Butterknife binder for UserInfoActivity: bind delegates to bindActivity, which builds a
 * UserInfoActivityBinding for the target and source and returns it as the Unbinder.
 */
package com.cytadex.android.activitys.my.myset;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserInfoActivity_ViewBinder implements ViewBinder<UserInfoActivity> {
  @Override public Unbinder bind(Finder finder, UserInfoActivity target, Object source) {
    return bindActivity(finder, target, source);
  }

  public Unbinder bindActivity(Finder finder, UserInfoActivity target, Object source) {
    return new UserInfoActivityBinding<>(target, finder, source);
  }

}
