/*
 * Binds the notices screen's title bar, paging list view and refresh layout onto MyNoticeAct by
 * id. Each view is required, so a missing id makes the binding fail. unbind clears those three
 * fields and the target, and calling it a second time throws IllegalStateException.
 */
package com.cytadex.android.views.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.paging.PagingListView;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.components.widget.pulltorefresh.AppRefreshLayout;

public class MyNoticeActBinder<T extends MyNoticeAct> implements Unbinder {
    protected T target;

    public MyNoticeActBinder(final T target, Finder finder, Object source) {
        this.target = target;

        target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar_my_messages, "field 'titleBar'", TitleBar.class);
        target.plvMyMessages = finder.findRequiredViewAsType(source, R.id.plv_my_messages, "field 'plvMyMessages'", PagingListView.class);
        target.appRefreshLayout = finder.findRequiredViewAsType(source, R.id.apprefreshlayout, "field 'appRefreshLayout'", AppRefreshLayout.class);
    }

    @Override
    public void unbind() {
        // Reading the target once lets the null check catch an earlier unbind.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.titleBar = null;
        target.plvMyMessages = null;
        target.appRefreshLayout = null;

        this.target = null;
    }
}
