/*
 * Butter Knife binding hook for OrderListHeaderView: bind passes straight to createUnbinder, which
 * returns an OrderListHeaderBinding built from the target, finder and source.
 */
package com.cytadex.android.activitys.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderListHeaderView_ViewBinder implements ViewBinder<OrderListHeaderView> {
  @Override public Unbinder bind(Finder finder, OrderListHeaderView target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, OrderListHeaderView target, Object source) {
    return new OrderListHeaderBinding<>(target, finder, source);
  }
}
