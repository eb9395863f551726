/*
 * Binds OrderBuyActivity's annotated views and handlers by casting the target and returning an
 * OrderBuyActivityBinding as the Unbinder.
 */
package com.cytadex.android.activitys.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderBuyActivity_ViewBinder implements ViewBinder {
  @Override public Unbinder bind(Finder finder, Object target, Object source) {
    return bindActivity(finder, (OrderBuyActivity) target, source);
  }

  public Unbinder bindActivity(Finder finder, OrderBuyActivity activity, Object source) {
    return new OrderBuyActivityBinding<>(activity, finder, source);
  }
}
