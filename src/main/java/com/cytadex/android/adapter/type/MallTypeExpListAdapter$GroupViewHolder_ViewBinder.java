/*
 * Connects ButterKnife to MallTypeExpListAdapter.GroupViewHolder. The MallTypeExpListGroupUnbinder
 * it returns receives target, finder and source unchanged and is the handle for clearing the
 * binding later.
 */
package com.cytadex.android.adapter.type;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife binder for MallTypeExpListAdapter.GroupViewHolder. Each bind call returns a new MallTypeExpListGroupUnbinder.
 */
public final class MallTypeExpListAdapter$GroupViewHolder_ViewBinder implements ViewBinder<MallTypeExpListAdapter.GroupViewHolder> {
    @Override
    public Unbinder bind(Finder finder, MallTypeExpListAdapter.GroupViewHolder target, Object source) {
        return new MallTypeExpListGroupUnbinder<>(target, finder, source);
    }
}
