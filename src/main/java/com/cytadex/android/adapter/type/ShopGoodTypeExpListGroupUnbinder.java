/*
 * Binds the label and container of a ShopGoodTypeExpListAdapter group holder in the constructor.
 * On unbind it nulls both, then its holder reference.
 */
package com.cytadex.android.adapter.type;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;

/**
 * Binds group text and container. grouplinear is a RelativeLayout, as in the Mall groups that
 * share this layout.
 */
public class ShopGoodTypeExpListGroupUnbinder<T extends ShopGoodTypeExpListAdapter.GroupViewHolder> implements Unbinder {
    protected T target;

    public ShopGoodTypeExpListGroupUnbinder(T target, Finder finder, Object source) {
        this.target = target;

        // The label field is filled from the textview id, matching the Mall group unbinders.
        target.typeGridItemText = finder.findRequiredViewAsType(source, R.id.textview, "field 'typeGridItemText'", TextView.class);
        target.grouplinear = finder.findRequiredViewAsType(source, R.id.grouplinear, "field 'grouplinear'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind ends here with an IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.typeGridItemText = null;
        target.grouplinear = null;

        this.target = null;
    }
}
