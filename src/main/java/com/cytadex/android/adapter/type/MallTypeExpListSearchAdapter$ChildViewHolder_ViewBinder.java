package com.cytadex.android.adapter.type;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife binder for ChildViewHolder. Each bind call returns a new MallTypeExpListSearchChildUnbinder for the given
 * target and source, which also acts as its Unbinder.
 */
public final class MallTypeExpListSearchAdapter$ChildViewHolder_ViewBinder implements ViewBinder<MallTypeExpListSearchAdapter.ChildViewHolder> {
    public MallTypeExpListSearchAdapter$ChildViewHolder_ViewBinder() {
    }

    @Override
    public Unbinder bind(Finder finder, MallTypeExpListSearchAdapter.ChildViewHolder target, Object source) {
        return new MallTypeExpListSearchChildUnbinder<>(target, finder, source);
    }
}
