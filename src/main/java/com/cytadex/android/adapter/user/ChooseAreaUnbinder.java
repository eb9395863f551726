/*
 * Binds and clears the two views of a ChooseAreaAdapter view holder. The constructor looks up each
 * required view by id through the Finder and stores it in the holder, and unbind nulls those
 * fields and drops the holder.
 */
package com.cytadex.android.adapter.user;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;

public class ChooseAreaUnbinder<T extends ChooseAreaAdapter.ViewHolder> implements Unbinder {
    protected T holder;

    public ChooseAreaUnbinder(T holder, Finder finder, Object source) {
        this.holder = holder;

        holder.textChooseArea = finder.findRequiredViewAsType(source, R.id.text_choose_area, "field 'textChooseArea'", TextView.class);
        holder.btnChooseArea = finder.findRequiredViewAsType(source, R.id.btn_choose_area, "field 'btnChooseArea'", RelativeLayout.class);
    }


    @Override
    public void unbind() {
        T t = holder;
        // A second unbind call fails here, because the first call already set holder to null.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        t.textChooseArea = null;
        t.btnChooseArea = null;

        holder = null;
    }

}
