/*
 * Binds the text view of a MallExpgridAdapter row holder from a view source. On unbind it clears
 * that view and drops the holder, so one instance can unbind only once.
 */
package com.cytadex.android.adapter.type;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;

public class MallExpgridUnbinder<T extends MallExpgridAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public MallExpgridUnbinder(T target, Finder finder, Object source) {
        this.target = target;

        target.typeGridItemText = finder.findRequiredViewAsType(source, R.id.type_grid_item_text, "field 'typeGridItemText'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // After the first unbind, target is null, so any repeat call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.typeGridItemText = null;

        this.target = null;
    }
}
