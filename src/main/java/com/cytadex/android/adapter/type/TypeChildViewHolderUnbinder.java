/*
 * Binds the single text view of a TypeChildAdapter holder from type_grid_item_text. On unbind it
 * clears that view and forgets the holder, so a later unbind throws.
 */
package com.cytadex.android.adapter.type;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;

public class TypeChildViewHolderUnbinder<T extends TypeChildAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public TypeChildViewHolderUnbinder(T target, Finder finder, Object source) {
        this.target = target;

        // Fails at once if the source lacks this id or the view found is not a TextView.
        target.textView = finder.findRequiredViewAsType(source, R.id.type_grid_item_text, "field 'textView'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.textView = null;

        this.target = null;
    }
}
