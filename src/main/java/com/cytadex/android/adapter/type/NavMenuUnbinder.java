/*
 * Binds the image and name views of a NavMenuAdapter row holder, using the same two ids as
 * NavMenuNewUnbinder, and clears them on unbind.
 */
package com.cytadex.android.adapter.type;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;

public class NavMenuUnbinder<T extends NavMenuAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public NavMenuUnbinder(T target, Finder finder, Object source) {
        this.target = target;

        // Either lookup fails at bind time if its view is absent or of another type.
        target.imageView = finder.findRequiredViewAsType(source, R.id.type_item_image, "field 'imageView'", ImageView.class);
        target.nameView = finder.findRequiredViewAsType(source, R.id.type_item_name, "field 'nameView'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A repeat unbind throws, since target is null by then.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imageView = null;
        target.nameView = null;

        this.target = null;
    }
}
