/*
 * Binds the label and the container of a MallTypeExpListAdapter group holder, and clears both on
 * unbind. The constructor does every lookup, so the holder can be used as soon as it returns.
 */
package com.cytadex.android.adapter.type;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;

/**
 * Binds the group row's text and container. grouplinear must be a RelativeLayout in this layout.
 */
public class MallTypeExpListGroupUnbinder<T extends MallTypeExpListAdapter.GroupViewHolder> implements Unbinder {
    protected T target;

    public MallTypeExpListGroupUnbinder(T target, Finder finder, Object source) {
        this.target = target;

        // The field named typeGridItemText is filled from the textview id, not from
        // type_grid_item_text.
        target.typeGridItemText = finder.findRequiredViewAsType(source, R.id.textview, "field 'typeGridItemText'", TextView.class);
        target.grouplinear = finder.findRequiredViewAsType(source, R.id.grouplinear, "field 'grouplinear'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws, since the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.typeGridItemText = null;
        target.grouplinear = null;

        this.target = null;
    }
}
