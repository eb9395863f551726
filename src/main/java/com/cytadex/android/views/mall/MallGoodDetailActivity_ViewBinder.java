/*
 * Butter Knife binder for MallGoodDetailActivity: bind casts the target to that activity, which
 * throws ClassCastException for any other type, and returns a new MallGoodDetailBinding as the
 * Unbinder.
 */
package com.cytadex.android.views.mall;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MallGoodDetailActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return createUnbinder(finder, (MallGoodDetailActivity) target, source);
  }

  public Unbinder createUnbinder(Finder finder, MallGoodDetailActivity target,
      Object source) {
    return new MallGoodDetailBinding<>(target, finder, source);
  }
}
