/*
 * A Butter Knife binder: it returns a new ShopPhotoActivityBinding for the target, finder and
 * source, and that binding serves as the Unbinder.
 */
package com.cytadex.android.activitys.shop;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopPhotoActivity_ViewBinder implements ViewBinder<ShopPhotoActivity> {
  @Override
  public Unbinder bind(Finder finder, ShopPhotoActivity target, Object source) {
    return new ShopPhotoActivityBinding<>(target, finder, source);
  }
}
