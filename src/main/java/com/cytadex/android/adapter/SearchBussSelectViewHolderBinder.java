/*
 * Binds the name and image views of a SearchBussSelectAdapter holder by the same ids as
 * BussSelectViewHolderBinder. On unbind it nulls both and drops the target; unbinding again
 * throws.
 */
package com.cytadex.android.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;

public class SearchBussSelectViewHolderBinder<T extends SearchBussSelectAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public SearchBussSelectViewHolderBinder(T target, Finder finder, Object source) {
        this.target = target;

        target.nameView = finder.findRequiredViewAsType(source, R.id.buss_select_item_name, "field 'nameView'", TextView.class);
        // The lookup fails unless the view with this id is an ImageView.
        target.imageView = finder.findRequiredViewAsType(source, R.id.buss_select_item_image, "field 'imageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.nameView = null;
        target.imageView = null;

        this.target = null;
    }
}
