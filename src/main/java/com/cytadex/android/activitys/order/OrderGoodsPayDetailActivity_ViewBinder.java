/*
 * Butter Knife binding hook for OrderGoodsPayDetailActivity: bind passes straight to
 * createUnbinder, which returns an OrderGoodsPayDetailBinding built from the target activity,
 * finder and source.
 */
package com.cytadex.android.activitys.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderGoodsPayDetailActivity_ViewBinder implements ViewBinder<OrderGoodsPayDetailActivity> {
  @Override public Unbinder bind(Finder finder, OrderGoodsPayDetailActivity target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, OrderGoodsPayDetailActivity target,
      Object source) {
    return new OrderGoodsPayDetailBinding<>(target, finder, source);
  }
}
