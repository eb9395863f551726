/*
 * Binds OrderBuyDetailActivity's annotated views and click handlers by casting the target and
 * returning an OrderBuyDetailActivityBinding as the Unbinder.
 */
package com.cytadex.android.activitys.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderBuyDetailActivity_ViewBinder implements ViewBinder {
  @Override public Unbinder bind(Finder finder, Object target, Object source) {
    return bindActivity(finder, (OrderBuyDetailActivity) target, source);
  }

  public Unbinder bindActivity(Finder finder, OrderBuyDetailActivity activity, Object source) {
    return new OrderBuyDetailActivityBinding<>(activity, finder, source);
  }
}
