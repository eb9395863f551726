/*
 * Lets ButterKnife bind a ShopListAdapter.ViewHolder. The finder, holder and root view are handed
 * to a new ShopListViewHolderUnbinder, which bind returns for later release.
 */
package com.cytadex.android.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopListAdapter$ViewHolder_ViewBinder implements ViewBinder<ShopListAdapter.ViewHolder> {
  @Override public Unbinder bind(Finder finder, ShopListAdapter.ViewHolder target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, ShopListAdapter.ViewHolder target, Object source) {
    return new ShopListViewHolderUnbinder<>(target, finder, source);
  }
}
