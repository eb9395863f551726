/*
 * Connects the ButterKnife binding entry point to ShopCategoryBoChildAdapter.ViewHolder. bind
 * casts the untyped target and passes it to createUnbinder, which builds the unbinder that fills
 * the holder's text view and later clears it.
 */
package com.cytadex.android.adapter.shop;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopCategoryBoChildAdapter$ViewHolder_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return createUnbinder(finder, (ShopCategoryBoChildAdapter.ViewHolder) target, source);
  }

  public Unbinder createUnbinder(Finder finder, ShopCategoryBoChildAdapter.ViewHolder target,
      Object source) {
    return new ShopCategoryBoChildAdapterViewHolderUnbinder<ShopCategoryBoChildAdapter.ViewHolder>(target, finder, source);
  }
}
