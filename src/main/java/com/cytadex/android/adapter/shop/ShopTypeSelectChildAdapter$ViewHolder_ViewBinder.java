/*
 * Connects the ButterKnife binding entry point to ShopTypeSelectChildAdapter.ViewHolder. bind
 * casts the untyped target and passes it to createUnbinder, which builds the unbinder that fills
 * and later clears the holder's text view.
 */
package com.cytadex.android.adapter.shop;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopTypeSelectChildAdapter$ViewHolder_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return createUnbinder(finder, (ShopTypeSelectChildAdapter.ViewHolder) target, source);
  }

  public Unbinder createUnbinder(Finder finder, ShopTypeSelectChildAdapter.ViewHolder target,
      Object source) {
    return new ShopTypeSelectChildViewHolderUnbinder<ShopTypeSelectChildAdapter.ViewHolder>(target, finder, source);
  }
}
