/*
 * Connects the ButterKnife binding entry point to ShopSearchTypeSelectChildAdapter.ViewHolder.
 * bind casts the untyped target and passes it to createUnbinder, which builds the unbinder that
 * fills and clears the holder's text view.
 */
package com.cytadex.android.adapter.shop;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopSearchTypeSelectChildAdapter$ViewHolder_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return createUnbinder(finder, (ShopSearchTypeSelectChildAdapter.ViewHolder) target, source);
  }

  public Unbinder createUnbinder(Finder finder,
      ShopSearchTypeSelectChildAdapter.ViewHolder target, Object source) {
    return new ShopSearchTypeSelectChildViewHolderUnbinder<ShopSearchTypeSelectChildAdapter.ViewHolder>(target, finder, source);
  }
}
