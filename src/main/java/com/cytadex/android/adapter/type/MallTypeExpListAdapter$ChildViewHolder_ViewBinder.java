/*
 * Connects ButterKnife to MallTypeExpListAdapter.ChildViewHolder. The MallTypeExpListChildUnbinder
 * it returns receives target, finder and source unchanged and is the handle for clearing the
 * binding later.
 */
package com.cytadex.android.adapter.type;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife binder for MallTypeExpListAdapter.ChildViewHolder. Each bind call returns a new MallTypeExpListChildUnbinder.
 */
public final class MallTypeExpListAdapter$ChildViewHolder_ViewBinder implements ViewBinder<MallTypeExpListAdapter.ChildViewHolder> {
    @Override
    public Unbinder bind(Finder finder, MallTypeExpListAdapter.ChildViewHolder target, Object source) {
        return new MallTypeExpListChildUnbinder<>(target, finder, source);
    }
}
