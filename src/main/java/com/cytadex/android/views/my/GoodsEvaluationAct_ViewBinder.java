/*
 * ButterKnife binder for the text-review screen: bind delegates to bindView, which hands target,
 * finder and source to GoodsEvaluationActBinding and returns it as the Unbinder.
 */
package com.cytadex.android.views.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoodsEvaluationAct_ViewBinder implements ViewBinder<GoodsEvaluationAct> {
  @Override
  public Unbinder bind(Finder finder, GoodsEvaluationAct target, Object source) {
    return bindView(finder, target, source);
  }

  public Unbinder bindView(Finder finder, GoodsEvaluationAct target, Object source) {
    return new GoodsEvaluationActBinding<>(target, finder, source);
  }
}
