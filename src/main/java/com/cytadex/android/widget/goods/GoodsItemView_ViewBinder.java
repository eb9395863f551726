/*
 * Binds a GoodsItemView by returning a GoodsItemViewUnbinder built from the view, finder and
 * source.
 */
package com.cytadex.android.widget.goods;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoodsItemView_ViewBinder implements ViewBinder<GoodsItemView> {

  @Override
  public Unbinder bind(Finder finder, GoodsItemView target, Object source) {
    return new GoodsItemViewUnbinder<>(target, finder, source);
  }
}
