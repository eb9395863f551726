/*
 * Binds a MallOrderDetailGoodListAdapter.ViewHolder by passing the target, finder and source to
 * MallOrderDetailGoodViewHolderUnbinder and returning that object as the Unbinder.
 */
package com.cytadex.android.adapter.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MallOrderDetailGoodListAdapter$ViewHolder_ViewBinder implements ViewBinder<MallOrderDetailGoodListAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MallOrderDetailGoodListAdapter.ViewHolder target, Object source) {
    return new MallOrderDetailGoodViewHolderUnbinder<>(target, finder, source);
  }
}
