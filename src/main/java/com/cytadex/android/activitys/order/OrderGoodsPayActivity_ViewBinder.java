/*
 * bind returns a new OrderGoodsPayViewBinding for the activity, finder and source, and that object
 * serves as the Unbinder.
 */
package com.cytadex.android.activitys.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderGoodsPayActivity_ViewBinder
    implements ViewBinder<OrderGoodsPayActivity> {
  @Override
  public Unbinder bind(Finder finder, final OrderGoodsPayActivity target, Object source) {
    return new OrderGoodsPayViewBinding<>(target, finder, source);
  }
}
