/*
 * Binds four views of MyBalanceAct into its fields: the title bar, the paging list, the empty view
 * and the refresh layout. No click listeners are attached here, so unbind only nulls those fields
 * and the target. Each lookup is required, so a layout missing any of these ids fails during
 * construction. A second unbind throws IllegalStateException because target is already null.
 */
package com.cytadex.android.views.my;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.paging.PagingListView;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.components.widget.pulltorefresh.AppRefreshLayout;

public class MyBalanceActBinding<T extends MyBalanceAct> implements Unbinder {
    protected T target;

    public MyBalanceActBinding(final T target, Finder finder, Object source) {
        this.target = target;

        target.title_bar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
        target.pagingListView = finder.findRequiredViewAsType(source, R.id.paging_list_view, "field 'pagingListView'", PagingListView.class);
        target.emptyView = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
        target.apprefreshlayout = finder.findRequiredViewAsType(source, R.id.apprefreshlayout, "field 'apprefreshlayout'", AppRefreshLayout.class);
    }

    @Override public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.title_bar = null;
        target.pagingListView = null;
        target.emptyView = null;
        target.apprefreshlayout = null;

        this.target = null;
    }
}
