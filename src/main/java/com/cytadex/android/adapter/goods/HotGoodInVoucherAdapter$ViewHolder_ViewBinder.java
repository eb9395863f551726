/*
 * Provides ButterKnife's binder hook for a HotGoodInVoucherAdapter row holder; bind delegates to
 * HotGoodViewHolderUnbinder, which fills the holder's image, price and voucher fields.
 */
package com.cytadex.android.adapter.goods;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HotGoodInVoucherAdapter$ViewHolder_ViewBinder implements ViewBinder<com.cytadex.android.adapter.goods.HotGoodInVoucherAdapter.ViewHolder> {
  @Override
    public Unbinder bind(Finder finder, com.cytadex.android.adapter.goods.HotGoodInVoucherAdapter.ViewHolder target, Object source) {
    return new HotGoodViewHolderUnbinder<>(target, finder, source);
  }
}
