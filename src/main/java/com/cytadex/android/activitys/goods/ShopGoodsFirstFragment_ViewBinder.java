/*
 * Creates the Butter Knife unbinder for ShopGoodsFirstFragment; bind simply delegates to
 * createUnbinder, which passes the target, finder and source to ShopGoodsFirstFragmentUnbinder.
 */
package com.cytadex.android.activitys.goods;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopGoodsFirstFragment_ViewBinder implements ViewBinder<ShopGoodsFirstFragment> {
  @Override
  public Unbinder bind(Finder finder, ShopGoodsFirstFragment target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, ShopGoodsFirstFragment target,
      Object source) {
    // The returned ShopGoodsFirstFragmentUnbinder is the Unbinder used later to release the
    // views.
    return new ShopGoodsFirstFragmentUnbinder<>(target, finder, source);
  }
}
