/*
 * ButterKnife binder for the star review screen: bind forwards to bindView, which returns a
 * GoodsStarEvaluationActBinding built from target, finder and source as the Unbinder.
 */
package com.cytadex.android.views.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoodsStarEvaluationAct_ViewBinder implements ViewBinder<GoodsStarEvaluationAct> {
  @Override
  public Unbinder bind(Finder finder, GoodsStarEvaluationAct target, Object source) {
    return bindView(finder, target, source);
  }

  public Unbinder bindView(Finder finder, GoodsStarEvaluationAct target, Object source) {
    return new GoodsStarEvaluationActBinding<>(target, finder, source);
  }
}
