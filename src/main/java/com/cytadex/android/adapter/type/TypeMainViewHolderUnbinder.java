/*
 * Looks up the required circular image view of a type main item and stores it in a TypeMainAdapter
 * holder; unbind nulls that field and the target.
 */
package com.cytadex.android.adapter.type;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.widget.CircleImageView;

public class TypeMainViewHolderUnbinder<T extends TypeMainAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public TypeMainViewHolderUnbinder(T target, Finder finder, Object source) {
        this.target = target;

        target.imageView = finder.findRequiredViewAsType(source, R.id.type_main_item_image, "field 'imageView'", CircleImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Since the target is nulled at the end of the first call, a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imageView = null;

        this.target = null;
    }
}
