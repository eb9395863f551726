/*
 * ButterKnife view binder for MallOrderItmeGoodListAdapter rows; bind passes target, finder and
 * source to MallOrderItemGoodViewBinder, returned as the Unbinder.
 */
package com.cytadex.android.adapter.mall;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MallOrderItmeGoodListAdapter$ViewHolder_ViewBinder implements ViewBinder<MallOrderItmeGoodListAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MallOrderItmeGoodListAdapter.ViewHolder target, Object source) {
    return new MallOrderItemGoodViewBinder<>(target, finder, source);
  }
}
