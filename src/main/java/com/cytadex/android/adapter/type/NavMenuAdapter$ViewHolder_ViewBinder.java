package com.cytadex.android.adapter.type;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife binder for NavMenuAdapter.ViewHolder. Each bind call returns a new NavMenuUnbinder
 * for the given target and source.
 */
public final class NavMenuAdapter$ViewHolder_ViewBinder implements ViewBinder<NavMenuAdapter.ViewHolder> {
    public NavMenuAdapter$ViewHolder_ViewBinder() {
    }

    @Override
    public Unbinder bind(Finder finder, NavMenuAdapter.ViewHolder target, Object source) {
        return new NavMenuUnbinder<>(target, finder, source);
    }
}
