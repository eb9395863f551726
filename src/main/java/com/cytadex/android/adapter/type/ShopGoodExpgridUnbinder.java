/*
 * Binds the text view of a ShopGoodExpgridAdapter row holder from the type_grid_item_text id and
 * releases it on unbind. After that the instance cannot unbind again.
 */
package com.cytadex.android.adapter.type;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;

public class ShopGoodExpgridUnbinder<T extends ShopGoodExpgridAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public ShopGoodExpgridUnbinder(T target, Finder finder, Object source) {
        this.target = target;

        target.typeGridItemText = finder.findRequiredViewAsType(source, R.id.type_grid_item_text, "field 'typeGridItemText'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // This is reached on a second call, since the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.typeGridItemText = null;

        this.target = null;
    }
}
