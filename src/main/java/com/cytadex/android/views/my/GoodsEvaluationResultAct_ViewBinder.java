/*
 * ButterKnife binder for the review result screen: bind forwards to bindView, which wraps target,
 * finder and source in a GoodsEvaluationResultActBinding used as the Unbinder.
 */
package com.cytadex.android.views.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoodsEvaluationResultAct_ViewBinder implements ViewBinder<GoodsEvaluationResultAct> {
  @Override
  public Unbinder bind(Finder finder, GoodsEvaluationResultAct target, Object source) {
    return bindView(finder, target, source);
  }

  public Unbinder bindView(Finder finder, GoodsEvaluationResultAct target, Object source) {
    return new GoodsEvaluationResultActBinding<>(target, finder, source);
  }
}
