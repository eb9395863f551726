package com.cytadex.android.activitys.goods;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife binder that casts the target and delegates to a typed unbinder.
 */
public final class GoodsActivity_ViewBinder implements ViewBinder {
  public Unbinder bindTarget(Finder finder, GoodsActivity target, Object source) {
    return new GoodsActivityUnbinder<>(target, finder, source);
  }

  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    // A target that is not a GoodsActivity makes this cast throw ClassCastException.
    return bindTarget(finder, (GoodsActivity) target, source);
  }
}
