/*
 * Connects the ButterKnife binding entry point to ShopTypeSelectAdapter.ViewHolder. bind casts the
 * target and passes it to createUnbinder, which builds the unbinder that fills and later clears
 * the holder's image and name views.
 */
package com.cytadex.android.adapter.shop;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopTypeSelectAdapter$ViewHolder_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return createUnbinder(finder, (ShopTypeSelectAdapter.ViewHolder) target, source);
  }

  public Unbinder createUnbinder(Finder finder, ShopTypeSelectAdapter.ViewHolder target,
      Object source) {
    return new ShopTypeSelectViewHolderUnbinder<ShopTypeSelectAdapter.ViewHolder>(target, finder, source);
  }
}
