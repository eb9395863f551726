/*
 * Binds the one text view of a search grid cell holder by id and clears it on unbind; a cleared
 * binder throws if unbound again.
 */
package com.cytadex.android.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;

public class SearchGridViewHolderBinder<T extends SearchGridViewAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public SearchGridViewHolderBinder(T target, Finder finder, Object source) {
        this.target = target;

        // Fails at bind time if the cell layout lacks this id or the view there is not a TextView.
        target.searchItem = finder.findRequiredViewAsType(source, R.id.search_item, "field 'searchItem'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.searchItem = null;

        this.target = null;
    }
}
