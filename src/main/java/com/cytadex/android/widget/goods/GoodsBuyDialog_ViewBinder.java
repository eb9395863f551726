/*
 * Builds a GoodsBuyDialogUnbinder from the dialog, finder and source to bind the dialog's views.
 */
package com.cytadex.android.widget.goods;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoodsBuyDialog_ViewBinder implements ViewBinder<GoodsBuyDialog> {

  @Override
  public Unbinder bind(Finder finder, GoodsBuyDialog target, Object source) {
    return new GoodsBuyDialogUnbinder<>(target, finder, source);
  }
}
