/*
 * Lets ButterKnife bind a ShopTypeSelectDialog: bind delegates to bindViews, which returns a new
 * ShopTypeSelectDialogBinding built from the target, finder and source as the Unbinder.
 */
package com.cytadex.android.widget.selecter;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public final class ShopTypeSelectDialog_ViewBinder implements butterknife.internal.ViewBinder<ShopTypeSelectDialog> {
  @Override public Unbinder bind(Finder finder, ShopTypeSelectDialog target, Object source) {
    return bindViews(finder, target, source);
  }

  public Unbinder bindViews(Finder finder, ShopTypeSelectDialog target, Object source) {
    return new ShopTypeSelectDialogBinding<>(target, finder, source);
  }
}
