/*
 * Gives ButterKnife the binding for ShopFragment: bind hands off to bindView, which builds a
 * ShopFragmentBinder from the target, finder and source.
 */
package com.cytadex.android.activitys.shop;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopFragment_ViewBinder implements ViewBinder<ShopFragment> {
  @Override
  public Unbinder bind(Finder finder, ShopFragment target, Object source) {
    return bindView(finder, target, source);
  }

  public Unbinder bindView(Finder finder, ShopFragment target, Object source) {
    return new ShopFragmentBinder<>(target, finder, source);
  }
}
