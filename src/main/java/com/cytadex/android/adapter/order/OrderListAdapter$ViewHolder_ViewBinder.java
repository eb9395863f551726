package com.cytadex.android.adapter.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderListAdapter$ViewHolder_ViewBinder
    implements ViewBinder<OrderListAdapter.ViewHolder>
{
    /**
     * Hands ButterKnife an OrderListItemUnbinder that fills the holder's fields from the source
     * view.
     */
    @Override
    public Unbinder bind(Finder finder, OrderListAdapter.ViewHolder target, Object source)
    {
        return new OrderListItemUnbinder<>(target, finder, source);
    }
}
