/*
 * Connects the ButterKnife binding entry point to ShopCategoryBoAdapter.ViewHolder. bind casts the
 * untyped target and passes it to createUnbinder, which builds the unbinder that fills the
 * holder's views and later clears them.
 */
package com.cytadex.android.adapter.shop;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopCategoryBoAdapter$ViewHolder_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return createUnbinder(finder, (ShopCategoryBoAdapter.ViewHolder) target, source);
  }

  public Unbinder createUnbinder(Finder finder, ShopCategoryBoAdapter.ViewHolder target,
      Object source) {
    return new ShopCategoryBoAdapterViewHolderUnbinder<ShopCategoryBoAdapter.ViewHolder>(target, finder, source);
  }
}
