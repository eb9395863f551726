/*
 * Assigns a BrandCategoryAdapter.ViewHolder's txt_content from the view with that id, and clears
 * it on unbind. Construction throws if the source has no such TextView. unbind nulls the field and
 * then the stored holder, so a second call throws IllegalStateException.
 */
package com.cytadex.android.adapter.search;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;

public class BrandCategoryViewHolderUnbinder<T extends BrandCategoryAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public BrandCategoryViewHolderUnbinder(final T target, Finder finder, Object source) {
        this.target = target;

        target.txt_content = finder.findRequiredViewAsType(source, R.id.txt_content, "field 'txt_content'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.txt_content = null;

        this.target = null;
    }
}
