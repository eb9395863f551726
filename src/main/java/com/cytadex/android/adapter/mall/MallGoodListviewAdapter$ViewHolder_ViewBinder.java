/*
 * Hooks the list adapter's ViewHolder into ButterKnife's binder lookup. bind passes its arguments
 * straight to createUnbinder, which builds a MallGoodListViewHolderUnbinder for that target,
 * finder and source and returns it.
 */
package com.cytadex.android.adapter.mall;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MallGoodListviewAdapter$ViewHolder_ViewBinder implements ViewBinder<MallGoodListviewAdapter.ViewHolder> {
    public MallGoodListviewAdapter$ViewHolder_ViewBinder() {
    }

    @Override
    public Unbinder bind(Finder finder, MallGoodListviewAdapter.ViewHolder target, Object source) {
        return this.createUnbinder(finder, target, source);
    }

    public Unbinder createUnbinder(Finder finder, MallGoodListviewAdapter.ViewHolder target, Object source) {
        return new MallGoodListViewHolderUnbinder<>(target, finder, source);
    }
}
