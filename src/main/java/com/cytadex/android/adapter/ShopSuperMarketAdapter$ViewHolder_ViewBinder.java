/*
 * Lets ButterKnife bind a ShopSuperMarketAdapter.ViewHolder. bind delegates to createUnbinder,
 * which builds a ShopSuperMarketViewHolderUnbinder that looks up the holder's views and is
 * returned for releasing them.
 */
package com.cytadex.android.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopSuperMarketAdapter$ViewHolder_ViewBinder implements ViewBinder<ShopSuperMarketAdapter.ViewHolder> {
  @Override public Unbinder bind(Finder finder, ShopSuperMarketAdapter.ViewHolder target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, ShopSuperMarketAdapter.ViewHolder target, Object source) {
    return new ShopSuperMarketViewHolderUnbinder<>(target, finder, source);
  }
}
