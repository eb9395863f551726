/*
 * Binds the XListView of a MallTypeExpListSearchAdapter child holder and clears it on unbind. The
 * field keeps its grid name but holds a list view.
 */
package com.cytadex.android.adapter.type;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.android.widget.XListView;

public class MallTypeExpListSearchChildUnbinder<T extends MallTypeExpListSearchAdapter.ChildViewHolder> implements Unbinder {
    protected T target;

    public MallTypeExpListSearchChildUnbinder(T target, Finder finder, Object source) {
        this.target = target;

        // This uses the mall_explistView_listgrid id, not the childgrid id that the other child
        // unbinders use. A missing view, or one of another type, fails the bind.
        target.mallExplistViewChildgrid = finder.findRequiredViewAsType(source, R.id.mall_explistView_listgrid, "field 'mallExplistViewChildgrid'", XListView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mallExplistViewChildgrid = null;

        this.target = null;
    }
}
