package com.cytadex.android.adapter.type;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife binder for GroupViewHolder. Each bind call returns a new MallTypeExpListSearchGroupUnbinder for the given
 * target and source, which also acts as its Unbinder.
 */
public final class MallTypeExpListSearchAdapter$GroupViewHolder_ViewBinder implements ViewBinder<MallTypeExpListSearchAdapter.GroupViewHolder> {
    public MallTypeExpListSearchAdapter$GroupViewHolder_ViewBinder() {
    }

    @Override
    public Unbinder bind(Finder finder, MallTypeExpListSearchAdapter.GroupViewHolder target, Object source) {
        return new MallTypeExpListSearchGroupUnbinder<>(target, finder, source);
    }
}
