/*
 * Binds the single name view of a SearchAreaSelectAdapter holder by id and clears it on unbind;
 * the binder can be unbound only once.
 */
package com.cytadex.android.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;

public class SearchAreaSelectViewHolderBinder<T extends SearchAreaSelectAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public SearchAreaSelectViewHolderBinder(T target, Finder finder, Object source) {
        this.target = target;

        // Uses the same item-name id as the area and business selection binders, so each of these
        // layouts must contain that id.
        target.nameView = finder.findRequiredViewAsType(source, R.id.buss_select_item_name, "field 'nameView'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.nameView = null;

        this.target = null;
    }
}
