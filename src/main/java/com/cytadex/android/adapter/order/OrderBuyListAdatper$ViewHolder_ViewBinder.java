/*
 * Binds an OrderBuyListAdatper.ViewHolder by passing the target, finder and source to
 * OrderBuyListViewHolderUnbinder and returning it as the Unbinder.
 */
package com.cytadex.android.adapter.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderBuyListAdatper$ViewHolder_ViewBinder implements ViewBinder<OrderBuyListAdatper.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, OrderBuyListAdatper.ViewHolder target, Object source) {
    return new OrderBuyListViewHolderUnbinder<>(target, finder, source);
  }
}
