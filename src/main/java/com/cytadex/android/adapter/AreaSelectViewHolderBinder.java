/*
 * Puts the name view of an area-selection view holder in place by looking it up in the source by
 * id, and clears it again on unbind.
 */
package com.cytadex.android.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;

public class AreaSelectViewHolderBinder<T extends AreaSelectAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public AreaSelectViewHolderBinder(T target, Finder finder, Object source) {
        this.target = target;

        target.nameView = finder.findRequiredViewAsType(source, R.id.buss_select_item_name, "field 'nameView'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // The first unbind sets target to null, so a second unbind on the same binder throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.nameView = null;

        this.target = null;
    }
}
