/*
 * Provides ButterKnife's binder hook for a ShopGoodsAdapter row holder; bind delegates to
 * ShopGoodsAdapterViewHolderUnbinder, passing the finder, holder and source unchanged.
 */
package com.cytadex.android.adapter.goods;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopGoodsAdapter$ViewHolder_ViewBinder implements ViewBinder<com.cytadex.android.adapter.goods.ShopGoodsAdapter.ViewHolder> {
  @Override
    public Unbinder bind(Finder finder, com.cytadex.android.adapter.goods.ShopGoodsAdapter.ViewHolder target, Object source) {
    return new ShopGoodsAdapterViewHolderUnbinder<>(target, finder, source);
  }
}
