/*
 * Fills the image and name fields of a MallIndexGridviewAdapter ViewHolder with views found by id
 * in a Butterknife source, failing if either view is missing or of the wrong class; unbind nulls
 * both fields and the target, so a second unbind throws.
 */
package com.cytadex.android.adapter.mall;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;

public class MallIndexGridViewHolderUnbinder<T extends MallIndexGridviewAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public MallIndexGridViewHolderUnbinder(T target, Finder finder, Object source) {
        this.target = target;

        target.mallChildgridImg = finder.findRequiredViewAsType(source, R.id.mall_childgrid_img, "field 'mallChildgridImg'", ImageView.class);
        target.mallChildgridTextname = finder.findRequiredViewAsType(source, R.id.mall_childgrid_textname, "field 'mallChildgridTextname'", TextView.class);
    }

    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mallChildgridImg = null;
        target.mallChildgridTextname = null;

        this.target = null;
    }
}
