/*
 * Binds OrderBuyListActivity's annotated views by casting the target and returning an
 * OrderBuyListActivityBinding as the Unbinder for later release.
 */
package com.cytadex.android.activitys.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderBuyListActivity_ViewBinder implements ViewBinder {
  @Override public Unbinder bind(Finder finder, Object target, Object source) {
    return bindActivity(finder, (OrderBuyListActivity) target, source);
  }

  public Unbinder bindActivity(Finder finder, OrderBuyListActivity activity, Object source) {
    return new OrderBuyListActivityBinding<>(activity, finder, source);
  }
}
