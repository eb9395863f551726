/*
 * ButterKnife binder for PoplistAdapter.ViewHolder: each bind call returns a new
 * PoplistItemUnbinder built from the holder, the finder and the source view.
 */
package com.cytadex.android.adapter.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PoplistAdapter$ViewHolder_ViewBinder implements ViewBinder<PoplistAdapter.ViewHolder> {
    @Override
    public Unbinder bind(Finder finder, PoplistAdapter.ViewHolder target, Object source) {
        return new PoplistItemUnbinder<>(target, finder, source);
    }
}
