/*
 * Butter Knife view binder for the return-goods activity. Both bind and createUnbinder construct
 * an ApplyReturnGoodActivityBinder from the target, finder and source, and return it as the
 * Unbinder.
 */
package com.cytadex.android.activitys.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ApplyReturnGoodActivity_ViewBinder implements ViewBinder<ApplyReturnGoodActivity> {
  @Override public Unbinder bind(Finder finder, ApplyReturnGoodActivity target, Object source) {
    return new ApplyReturnGoodActivityBinder<>(target, finder, source);
  }

  public Unbinder createUnbinder(Finder finder, ApplyReturnGoodActivity target,
      Object source) {
    return new ApplyReturnGoodActivityBinder<>(target, finder, source);
  }
}
