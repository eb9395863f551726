/*
 * Binds the circular image view and the text view of a home-type view holder by id and nulls them
 * on unbind, which may run only once per binder.
 */
package com.cytadex.android.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.widget.CircleImageView;

public class HomeTypeViewHolderBinder<T extends HomeTypeAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public HomeTypeViewHolderBinder(T target, Finder finder, Object source) {
        this.target = target;

        // The view at this id must be a CircleImageView or the lookup fails; HomeTypeImageTarget
        // later writes bitmaps into this field.
        target.homeTypeItemImage = finder.findRequiredViewAsType(source, R.id.home_type_item_image, "field 'homeTypeItemImage'", CircleImageView.class);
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
