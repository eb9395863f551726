/*
 * Gives ButterKnife the binding for ShopFooterView: bind hands off to bindFooterView, which builds
 * a ShopFooterViewBinding from the target, finder and source.
 */
package com.cytadex.android.activitys.shop;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopFooterView_ViewBinder implements ViewBinder<ShopFooterView> {
  @Override
  public Unbinder bind(Finder finder, ShopFooterView target, Object source) {
    return bindFooterView(finder, target, source);
  }

  public Unbinder bindFooterView(Finder finder, ShopFooterView target, Object source) {
    return new ShopFooterViewBinding<>(target, finder, source);
  }
}
