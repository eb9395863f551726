/*
 * Binds the image and name views of a NavMenuAdapterNew row holder from the type_item ids. On
 * unbind it nulls both fields and then its own reference to the holder.
 */
package com.cytadex.android.adapter.type;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;

public class NavMenuNewUnbinder<T extends NavMenuAdapterNew.ViewHolder> implements Unbinder {
    protected T target;

    public NavMenuNewUnbinder(T target, Finder finder, Object source) {
        this.target = target;

        target.imageView = finder.findRequiredViewAsType(source, R.id.type_item_image, "field 'imageView'", ImageView.class);
        target.nameView = finder.findRequiredViewAsType(source, R.id.type_item_name, "field 'nameView'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Unbinding twice throws here, because the first call leaves target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imageView = null;
        target.nameView = null;

        this.target = null;
    }
}
