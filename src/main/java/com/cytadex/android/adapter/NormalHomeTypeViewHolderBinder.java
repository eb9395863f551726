/*
 * Binds the image and text views of a NormalHomeTypeAdapter view holder by id, then clears both
 * fields and its own target on unbind; a second unbind throws.
 */
package com.cytadex.android.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;

public class NormalHomeTypeViewHolderBinder<T extends NormalHomeTypeAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public NormalHomeTypeViewHolderBinder(T target, Finder finder, Object source) {
        this.target = target;

        // Same ids as the home-type binder, but here any ImageView is accepted, not only a
        // circular one.
        target.homeTypeItemImage = finder.findRequiredViewAsType(source, R.id.home_type_item_image, "field 'homeTypeItemImage'", ImageView.class);
        target.homeTypeItemText = finder.findRequiredViewAsType(source, R.id.home_type_item_text, "field 'homeTypeItemText'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.homeTypeItemImage = null;
        target.homeTypeItemText = null;

        this.target = null;
    }
}
