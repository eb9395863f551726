/*
 * Connects the ButterKnife binding entry point to ShopGoodAdapter.ViewHolder. bind casts the
 * target and passes it to createUnbinder, which builds the unbinder that fills and later clears
 * the holder's four views.
 */
package com.cytadex.android.adapter.shop;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopGoodAdapter$ViewHolder_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return createUnbinder(finder, (ShopGoodAdapter.ViewHolder) target, source);
  }

  public Unbinder createUnbinder(Finder finder, ShopGoodAdapter.ViewHolder target, Object source) {
    return new ShopGoodAdapterViewHolderUnbinder<ShopGoodAdapter.ViewHolder>(target, finder, source);
  }
}
