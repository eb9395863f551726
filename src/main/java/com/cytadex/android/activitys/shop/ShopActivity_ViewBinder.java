/*
 * ButterKnife calls bind for a ShopActivity, and it returns a ShopActivityBinding built from
 * target, finder and source as the Unbinder.
 */
package com.cytadex.android.activitys.shop;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopActivity_ViewBinder implements ViewBinder<ShopActivity> {
  @Override
  public Unbinder bind(Finder finder, ShopActivity target, Object source) {
    return new ShopActivityBinding<>(target, finder, source);
  }
}
