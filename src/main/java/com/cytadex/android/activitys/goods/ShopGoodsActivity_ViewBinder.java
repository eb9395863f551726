package com.cytadex.android.activitys.goods;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife binder that casts the target and delegates to a typed unbinder.
 */
public final class ShopGoodsActivity_ViewBinder implements ViewBinder {
  public Unbinder bindTarget(Finder finder, ShopGoodsActivity target, Object source) {
    return new ShopGoodsActivityUnbinder<>(target, finder, source);
  }

  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    // A target that is not a ShopGoodsActivity makes this cast throw ClassCastException.
    return bindTarget(finder, (ShopGoodsActivity) target, source);
  }
}
