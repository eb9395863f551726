/*
 * Butter Knife binder for MallGoodsFirstFragment: bind casts the target to that fragment, which
 * throws ClassCastException for any other type, and returns a new MallGoodsFirstFragmentBinding as
 * the Unbinder.
 */
package com.cytadex.android.views.mall;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MallGoodsFirstFragment_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return createUnbinder(finder, (MallGoodsFirstFragment) target, source);
  }

  public Unbinder createUnbinder(Finder finder,
      MallGoodsFirstFragment target, Object source) {
    return new MallGoodsFirstFragmentBinding<>(target, finder, source);
  }
}
