/*
 * Gives ButterKnife the binding for ShopHeaderView: bind hands off to bindView, which builds a
 * ShopHeaderBinder from the target, finder and source.
 */
package com.cytadex.android.activitys.shop;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopHeaderView_ViewBinder implements ViewBinder<ShopHeaderView> {
  @Override
  public Unbinder bind(Finder finder, ShopHeaderView target, Object source) {
    return bindView(finder, target, source);
  }

  public Unbinder bindView(Finder finder, ShopHeaderView target, Object source) {
    return new ShopHeaderBinder<>(target, finder, source);
  }
}
