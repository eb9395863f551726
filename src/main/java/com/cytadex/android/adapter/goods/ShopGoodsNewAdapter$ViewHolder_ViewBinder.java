/*
 * Provides ButterKnife's binder hook for a ShopGoodsNewAdapter row holder; bind delegates to
 * ShopGoodsNewAdapterViewHolderUnbinder, passing the finder, holder and source unchanged.
 */
package com.cytadex.android.adapter.goods;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopGoodsNewAdapter$ViewHolder_ViewBinder implements ViewBinder<com.cytadex.android.adapter.goods.ShopGoodsNewAdapter.ViewHolder> {
  @Override
    public Unbinder bind(Finder finder, com.cytadex.android.adapter.goods.ShopGoodsNewAdapter.ViewHolder target, Object source) {
    return new ShopGoodsNewAdapterViewHolderUnbinder<>(target, finder, source);
  }
}
