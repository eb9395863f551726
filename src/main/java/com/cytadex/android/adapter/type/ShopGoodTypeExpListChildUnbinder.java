/*
 * Binds the GridView of a ShopGoodTypeExpListAdapter child holder, using the same childgrid id as
 * the Mall child unbinder, and clears it on unbind.
 */
package com.cytadex.android.adapter.type;

import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;

public class ShopGoodTypeExpListChildUnbinder<T extends ShopGoodTypeExpListAdapter.ChildViewHolder> implements Unbinder {
    protected T target;

    public ShopGoodTypeExpListChildUnbinder(T target, Finder finder, Object source) {
        this.target = target;

        target.mallExplistViewChildgrid = finder.findRequiredViewAsType(source, R.id.mall_explistView_childgrid, "field 'mallExplistViewChildgrid'", GridView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Throws on a second unbind, because target is null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mallExplistViewChildgrid = null;

        this.target = null;
    }
}
