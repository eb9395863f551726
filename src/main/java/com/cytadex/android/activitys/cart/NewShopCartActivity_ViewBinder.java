/*
 * Butter Knife binder for NewShopCartActivity: bind passes the target, finder and source to a new
 * ShopCartActivityBinder and returns it as the Unbinder.
 */
package com.cytadex.android.activitys.cart;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewShopCartActivity_ViewBinder implements ViewBinder<NewShopCartActivity> {
  @Override
  public Unbinder bind(Finder finder, NewShopCartActivity target, Object source) {
    return new ShopCartActivityBinder<>(target, finder, source);
  }
}
