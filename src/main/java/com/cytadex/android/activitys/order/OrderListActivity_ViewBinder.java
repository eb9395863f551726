/*
 * bind returns a new OrderListViewBinding for the activity, finder and source, and that object
 * serves as the Unbinder.
 */
package com.cytadex.android.activitys.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderListActivity_ViewBinder
    implements ViewBinder<OrderListActivity> {
  @Override
  public Unbinder bind(Finder finder, final OrderListActivity target, Object source) {
    return new OrderListViewBinding<>(target, finder, source);
  }
}
