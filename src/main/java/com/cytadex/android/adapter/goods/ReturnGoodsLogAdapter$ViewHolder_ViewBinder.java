/*
 * Provides ButterKnife's binder hook for a ReturnGoodsLogAdapter row holder; bind delegates to
 * ReturnGoodsLogViewHolderUnbinder, which fills the holder's name, time and memo fields.
 */
package com.cytadex.android.adapter.goods;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReturnGoodsLogAdapter$ViewHolder_ViewBinder implements ViewBinder<com.cytadex.android.adapter.goods.ReturnGoodsLogAdapter.ViewHolder> {
  @Override
    public Unbinder bind(Finder finder, com.cytadex.android.adapter.goods.ReturnGoodsLogAdapter.ViewHolder target, Object source) {
    return new ReturnGoodsLogViewHolderUnbinder<>(target, finder, source);
  }
}
