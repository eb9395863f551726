/*
 * Lets ButterKnife bind a ShopListAdapterHome.ViewHolder. bind forwards the finder, holder and
 * root view to createUnbinder, which returns a new ShopListHomeViewHolderUnbinder for later
 * release.
 */
package com.cytadex.android.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopListAdapterHome$ViewHolder_ViewBinder implements ViewBinder<ShopListAdapterHome.ViewHolder> {
  @Override public Unbinder bind(Finder finder, ShopListAdapterHome.ViewHolder target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, ShopListAdapterHome.ViewHolder target, Object source) {
    return new ShopListHomeViewHolderUnbinder<>(target, finder, source);
  }
}
