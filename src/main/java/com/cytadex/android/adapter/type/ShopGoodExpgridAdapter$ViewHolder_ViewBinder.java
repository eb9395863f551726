package com.cytadex.android.adapter.type;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife binder for ShopGoodExpgridAdapter.ViewHolder. Each bind call returns a new
 * ShopGoodExpgridUnbinder for the given target and source.
 */
public final class ShopGoodExpgridAdapter$ViewHolder_ViewBinder implements ViewBinder<ShopGoodExpgridAdapter.ViewHolder> {
    public ShopGoodExpgridAdapter$ViewHolder_ViewBinder() {
    }

    @Override
    public Unbinder bind(Finder finder, ShopGoodExpgridAdapter.ViewHolder target, Object source) {
        return new ShopGoodExpgridUnbinder<>(target, finder, source);
    }
}
