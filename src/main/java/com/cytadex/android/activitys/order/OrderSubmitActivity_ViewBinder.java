/*
 * ButterKnife binder for OrderSubmitActivity: bind delegates to createUnbinder, which builds an
 * OrderSubmitActivityBinder from the target, finder and source and returns it as the Unbinder.
 */
package com.cytadex.android.activitys.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderSubmitActivity_ViewBinder implements ViewBinder<OrderSubmitActivity> {
  @Override public Unbinder bind(Finder finder, OrderSubmitActivity target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder,
      OrderSubmitActivity target, Object source) {
    return new OrderSubmitActivityBinder<>(target, finder, source);
  }
}
