package com.cytadex.android.adapter.type;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife binder for GroupViewHolder. Each bind call returns a new ShopGoodTypeExpListGroupUnbinder for the given
 * target and source, which also acts as its Unbinder.
 */
public final class ShopGoodTypeExpListAdapter$GroupViewHolder_ViewBinder implements ViewBinder<ShopGoodTypeExpListAdapter.GroupViewHolder> {
    public ShopGoodTypeExpListAdapter$GroupViewHolder_ViewBinder() {
    }

    @Override
    public Unbinder bind(Finder finder, ShopGoodTypeExpListAdapter.GroupViewHolder target, Object source) {
        return new ShopGoodTypeExpListGroupUnbinder<>(target, finder, source);
    }
}
