package com.cytadex.android.activitys.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Butter Knife binder. bind delegates to createUnbinder, which returns an OrderFinishBinding for
 * target and source.
 */
public final class OrderFinishActivity_ViewBinder implements ViewBinder<OrderFinishActivity> {
  @Override public Unbinder bind(Finder finder, OrderFinishActivity target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, OrderFinishActivity target, Object source) {
    return new OrderFinishBinding<>(target, finder, source);
  }
}
