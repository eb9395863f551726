/*
 * Butter Knife binder for the goods list view holder: bind hands off to a
 * MallOrderItemViewHolderUnbinder, whose constructor looks up and assigns every view field.
 */
package com.cytadex.android.activitys.order.mallorder.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MallOrderItemGoodListAdapter$ViewHolder_ViewBinder implements ViewBinder<MallOrderItemGoodListAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MallOrderItemGoodListAdapter.ViewHolder target, Object source) {
    return bindViewHolder(finder, target, source);
  }

  public Unbinder bindViewHolder(Finder finder, MallOrderItemGoodListAdapter.ViewHolder target,
      Object source) {
    // The returned object is what ButterKnife.bind yields; calling unbind on it nulls the holder's
    // view fields.
    return new MallOrderItemViewHolderUnbinder<>(target, finder, source);
  }
}
