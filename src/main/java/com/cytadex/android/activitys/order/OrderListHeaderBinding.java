/*
 * Binds the header's rotating banner pager into its pagerView field by resource id and clears it
 * on unbind; the Finder throws if the id is missing.
 */
package com.cytadex.android.activitys.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jude.rollviewpager.RollPagerView;
import com.cytadex.android.R;

public class OrderListHeaderBinding<T extends OrderListHeaderView> implements Unbinder {
    protected T target;

    public OrderListHeaderBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.pagerView = finder.findRequiredViewAsType(source, R.id.order_list_pager_view, "field 'pagerView'", RollPagerView.class);
    }

    @Override
    public void unbind() {
        T t = this.target;
        // A second unbind throws, since the target is nulled at the end of the first call.
        if (null == t) throw new IllegalStateException("Bindings already cleared.");
        t.pagerView = null;
        this.target = null;
    }
}
