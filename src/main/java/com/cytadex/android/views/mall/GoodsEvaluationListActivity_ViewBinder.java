/*
 * The Butter Knife binder for GoodsEvaluationListActivity: it casts the generic target and returns
 * a GoodsEvaluationListActivityBinder built from the activity, the finder and the source as its
 * Unbinder.
 */
package com.cytadex.android.views.mall;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoodsEvaluationListActivity_ViewBinder
    implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    // The cast throws ClassCastException if the target is any other type.
    return bindActivity(finder, (GoodsEvaluationListActivity) target, source);
  }

  public Unbinder bindActivity(Finder finder, GoodsEvaluationListActivity target,
      Object source) {
    return new GoodsEvaluationListActivityBinder<>(target, finder, source);
  }
}
