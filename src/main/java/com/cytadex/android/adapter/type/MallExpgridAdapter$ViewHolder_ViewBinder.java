package com.cytadex.android.adapter.type;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife binder for MallExpgridAdapter.ViewHolder. Each bind call returns a new MallExpgridUnbinder.
 */
public final class MallExpgridAdapter$ViewHolder_ViewBinder implements ViewBinder<MallExpgridAdapter.ViewHolder> {
    @Override
    public Unbinder bind(Finder finder, MallExpgridAdapter.ViewHolder target, Object source) {
        return new MallExpgridUnbinder<>(target, finder, source);
    }
}
