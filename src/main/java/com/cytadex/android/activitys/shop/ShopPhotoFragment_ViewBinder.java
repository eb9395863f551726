/*
 * A Butter Knife binder: it returns a new ShopPhotoFragmentBinding for the target, finder and
 * source, and that binding serves as the Unbinder.
 */
package com.cytadex.android.activitys.shop;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopPhotoFragment_ViewBinder implements ViewBinder<ShopPhotoFragment> {
  @Override
  public Unbinder bind(Finder finder, ShopPhotoFragment target, Object source) {
    return new ShopPhotoFragmentBinding<>(target, finder, source);
  }
}
