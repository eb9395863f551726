package com.cytadex.android.adapter.type;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife binder for ChildViewHolder. Each bind call returns a new ShopGoodTypeExpListChildUnbinder for the given
 * target and source, which also acts as its Unbinder.
 */
public final class ShopGoodTypeExpListAdapter$ChildViewHolder_ViewBinder implements ViewBinder<ShopGoodTypeExpListAdapter.ChildViewHolder> {
    public ShopGoodTypeExpListAdapter$ChildViewHolder_ViewBinder() {
    }

    @Override
    public Unbinder bind(Finder finder, ShopGoodTypeExpListAdapter.ChildViewHolder target, Object source) {
        return new ShopGoodTypeExpListChildUnbinder<>(target, finder, source);
    }
}
