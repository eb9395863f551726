/*
 * ButterKnife view binder for GoodsOrderView: bind casts the target and delegates to
 * createUnbinder, which builds a GoodsOrderViewUnbinder from the finder and source.
 */
package com.cytadex.android.widget.goods;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoodsOrderView_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return createUnbinder(finder, (GoodsOrderView) target, source);
  }

  public Unbinder createUnbinder(Finder finder, GoodsOrderView target, Object source) {
    return new GoodsOrderViewUnbinder<>(target, finder, source);
  }
}
