/*
 * Binds the buy-order list screen's paging list, empty-state layout and title bar into the
 * activity, and clears them again on unbind.
 */
package com.cytadex.android.activitys.order;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.paging.PagingListView;
import com.cytadex.components.titlebar.TitleBar;

public class OrderBuyListActivityBinding<T extends OrderBuyListActivity> implements Unbinder {

    protected T target;

    public OrderBuyListActivityBinding(T target, Finder finder, Object source) {
        this.target = target;

        // Each lookup is required, so the layout must be set before this constructor runs, or
        // ButterKnife throws.
        target.mListView = finder.findRequiredViewAsType(source, R.id.paging_list_view, "field 'mListView'", PagingListView.class);
        target.emptyLayout = finder.findRequiredViewAsType(source, R.id.my_emptybuyorder_linear, "field 'emptyLayout'", LinearLayout.class);
        target.title_bar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    }

    @Override
    public void unbind() {
        // A second unbind throws, because the first call nulls target after clearing the three
        // fields.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.mListView = null;
            target.emptyLayout = null;
            target.title_bar = null;

            this.target = null;
        }
    }
}
