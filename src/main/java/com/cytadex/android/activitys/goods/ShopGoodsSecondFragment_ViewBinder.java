package com.cytadex.android.activitys.goods;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife binder that casts the target and delegates to a typed unbinder.
 */
public final class ShopGoodsSecondFragment_ViewBinder implements ViewBinder {
  public Unbinder bindTarget(Finder finder, ShopGoodsSecondFragment target, Object source) {
    return new ShopGoodsSecondFragmentUnbinder<>(target, finder, source);
  }

  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    // A target that is not a ShopGoodsSecondFragment makes this cast throw ClassCastException.
    return bindTarget(finder, (ShopGoodsSecondFragment) target, source);
  }
}
