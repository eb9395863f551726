/*
 * Binds three views of a MallTypeExpListSearchAdapter group holder: its label, its container and
 * its arrow icon. On unbind it clears all three before dropping the holder.
 */
package com.cytadex.android.adapter.type;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;

public class MallTypeExpListSearchGroupUnbinder<T extends MallTypeExpListSearchAdapter.GroupViewHolder> implements Unbinder {
    protected T target;

    public MallTypeExpListSearchGroupUnbinder(T target, Finder finder, Object source) {
        this.target = target;

        target.typeGridItemText = finder.findRequiredViewAsType(source, R.id.textview, "field 'typeGridItemText'", TextView.class);
        target.grouplinear = finder.findRequiredViewAsType(source, R.id.grouplinear, "field 'grouplinear'", RelativeLayout.class);
        // The arrow comes from the icon_arrow id; this is the one field the plain group unbinders
        // do not bind.
        target.parentImageViw = finder.findRequiredViewAsType(source, R.id.icon_arrow, "field 'parentImageViw'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws here because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.typeGridItemText = null;
        target.grouplinear = null;
        target.parentImageViw = null;

        this.target = null;
    }
}
