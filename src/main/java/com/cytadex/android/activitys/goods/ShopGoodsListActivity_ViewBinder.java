/*
 * Creates the Butter Knife unbinder for ShopGoodsListActivity; bind simply delegates to
 * createUnbinder, which passes the target, finder and source to ShopGoodsListActivityUnbinder.
 */
package com.cytadex.android.activitys.goods;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopGoodsListActivity_ViewBinder implements ViewBinder<ShopGoodsListActivity> {
  @Override
  public Unbinder bind(Finder finder, ShopGoodsListActivity target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, ShopGoodsListActivity target,
      Object source) {
    // The returned ShopGoodsListActivityUnbinder is the Unbinder used later to release the
    // views.
    return new ShopGoodsListActivityUnbinder<>(target, finder, source);
  }
}
