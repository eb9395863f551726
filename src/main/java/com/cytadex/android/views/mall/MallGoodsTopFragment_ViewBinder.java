/*
 * Butter Knife binder for MallGoodsTopFragment: bind casts the target to that fragment, which
 * throws ClassCastException for any other type, and returns a new MallGoodsTopFragmentBinding as
 * the Unbinder.
 */
package com.cytadex.android.views.mall;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MallGoodsTopFragment_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return createUnbinder(finder, (MallGoodsTopFragment) target, source);
  }

  public Unbinder createUnbinder(Finder finder, MallGoodsTopFragment target,
      Object source) {
    return new MallGoodsTopFragmentBinding<>(target, finder, source);
  }
}
