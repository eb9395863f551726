/*
 * Connects the ButterKnife binding entry point to ShopPhotoAdatper.ViewHolder. bind casts the
 * target and passes it to createUnbinder, which builds the unbinder for the holder's image and
 * remark views.
 */
package com.cytadex.android.adapter.shop;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopPhotoAdatper$ViewHolder_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return createUnbinder(finder, (ShopPhotoAdatper.ViewHolder) target, source);
  }

  public Unbinder createUnbinder(Finder finder, ShopPhotoAdatper.ViewHolder target, Object source) {
    return new ShopPhotoViewHolderUnbinder<ShopPhotoAdatper.ViewHolder>(target, finder, source);
  }
}
