/*
 * Connects the ButterKnife binding entry point to ShopSearchAdapter.ViewHolder. bind casts the
 * target and passes it to createUnbinder, which builds the unbinder for the holder's image and
 * name views.
 */
package com.cytadex.android.adapter.shop;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopSearchAdapter$ViewHolder_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return createUnbinder(finder, (ShopSearchAdapter.ViewHolder) target, source);
  }

  public Unbinder createUnbinder(Finder finder, ShopSearchAdapter.ViewHolder target, Object source) {
    return new ShopSearchViewHolderUnbinder<ShopSearchAdapter.ViewHolder>(target, finder, source);
  }
}
