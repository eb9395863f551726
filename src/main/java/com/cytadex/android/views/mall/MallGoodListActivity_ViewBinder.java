/*
 * Butter Knife binder for MallGoodListActivity: bind casts the target to that activity, which
 * throws ClassCastException for any other type, and returns a new MallGoodListActivityBinding as
 * the Unbinder.
 */
package com.cytadex.android.views.mall;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MallGoodListActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return createUnbinder(finder, (MallGoodListActivity) target, source);
  }

  public Unbinder createUnbinder(Finder finder, MallGoodListActivity target,
      Object source) {
    return new MallGoodListActivityBinding<>(target, finder, source);
  }
}
