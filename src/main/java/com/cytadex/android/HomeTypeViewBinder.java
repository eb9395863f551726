/*
 * Binder for the home type list's ViewHolder. The constructor looks up the image and text views in
 * the source and assigns them to the holder, and it fails if either view is missing. unbind clears
 * both fields and drops the holder, so a second call throws IllegalStateException.
 */
package com.cytadex.android;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.components.widget.CircleImageView;

public class HomeTypeViewBinder<T extends HomeShopCityTypeAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public HomeTypeViewBinder(T target, Finder finder, Object source) {
        super();
        this.target = target;
        target.homeTypeItemImage = finder.findRequiredViewAsType(source, R.id.home_type_item_image, "field \'homeTypeItemImage\'", CircleImageView.class);
        target.homeTypeItemText = finder.findRequiredViewAsType(source, R.id.home_type_item_text, "field \'homeTypeItemText\'", TextView.class);
    }

    public void unbind() {
        T target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.homeTypeItemImage = null;
        target.homeTypeItemText = null;
        this.target = null;
    }
}
