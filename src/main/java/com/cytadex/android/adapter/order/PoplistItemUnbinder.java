/*
 * Binds the one text field of a popup list row holder to the view with id
 * records_poplistview_itemtext, and clears it again on unbind. The constructor throws if the
 * source lacks that TextView. A second unbind throws IllegalStateException because the stored
 * holder was nulled by the first.
 */
package com.cytadex.android.adapter.order;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;

public class PoplistItemUnbinder<T extends PoplistAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public PoplistItemUnbinder(final T target, Finder finder, Object source) {
        this.target = target;

        target.recordsPoplistviewItemtext = finder.findRequiredViewAsType(source, R.id.records_poplistview_itemtext, "field 'recordsPoplistviewItemtext'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recordsPoplistviewItemtext = null;

        this.target = null;
    }
}
