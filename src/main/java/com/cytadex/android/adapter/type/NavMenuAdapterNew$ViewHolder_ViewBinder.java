package com.cytadex.android.adapter.type;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife binder for NavMenuAdapterNew.ViewHolder. Each bind call returns a new NavMenuNewUnbinder
 * for the given target and source.
 */
public final class NavMenuAdapterNew$ViewHolder_ViewBinder implements ViewBinder<NavMenuAdapterNew.ViewHolder> {
    public NavMenuAdapterNew$ViewHolder_ViewBinder() {
    }

    @Override
    public Unbinder bind(Finder finder, NavMenuAdapterNew.ViewHolder target, Object source) {
        return new NavMenuNewUnbinder<>(target, finder, source);
    }
}
