/*
 * Looks up the one text view of a search suggestion row into a SearchViewAdapter.ViewHolder and
 * nulls it on unbind. unbind works once: it clears target, and a second call throws
 * IllegalStateException.
 */
package com.cytadex.android.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;

public class SearchViewViewHolderUnbinder<T extends SearchViewAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public SearchViewViewHolderUnbinder(T target, Finder finder, Object source) {
        this.target = target;

        target.searchViewItemText = finder.findRequiredViewAsType(source, R.id.search_view_item_text, "field 'searchViewItemText'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.searchViewItemText = null;

        // Clearing target here is what makes a repeated unbind fail at the null check.
        this.target = null;
    }
}
