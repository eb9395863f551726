/*
 * Fills the grid view field of a MallTypeExpListAdapter child holder from the source view. On
 * unbind it sets that field, and then its own holder reference, back to null.
 */
package com.cytadex.android.adapter.type;

import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;

public class MallTypeExpListChildUnbinder<T extends MallTypeExpListAdapter.ChildViewHolder> implements Unbinder {
    protected T target;

    public MallTypeExpListChildUnbinder(T target, Finder finder, Object source) {
        this.target = target;

        // The lookup fails at bind time when the source has no such id or the view found is not a
        // GridView.
        target.mallExplistViewChildgrid = finder.findRequiredViewAsType(source, R.id.mall_explistView_childgrid, "field 'mallExplistViewChildgrid'", GridView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mallExplistViewChildgrid = null;

        this.target = null;
    }
}
