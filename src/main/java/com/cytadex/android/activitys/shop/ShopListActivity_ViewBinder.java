/*
 * A Butter Knife binder: it returns a new ShopListActivityBinding for the target, finder and
 * source, and that binding serves as the Unbinder.
 */
package com.cytadex.android.activitys.shop;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopListActivity_ViewBinder implements ViewBinder<ShopListActivity> {
  @Override
  public Unbinder bind(Finder finder, ShopListActivity target, Object source) {
    return new ShopListActivityBinding<>(target, finder, source);
  }
}
