/*
 * Assigns MyCouponActivity's title bar, record list and refresh layout from source by id, and
 * clears them again on unbind. Each lookup is required and type-checked, and no listeners are
 * attached. unbind therefore only nulls the three fields, and calling it twice throws
 * IllegalStateException.
 */
package com.cytadex.android.activitys.my.mypurse;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.paging.PagingListView;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.components.widget.pulltorefresh.AppRefreshLayout;

public class CouponActivityBinder<T extends MyCouponActivity> implements Unbinder {
    protected T target;


    public CouponActivityBinder(T target, Finder finder, Object source) {
        this.target = target;

        target.title_bar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
        target.myUduiList = finder.findRequiredViewAsType(source, R.id.my_ticket_list_view, "field 'myUduiList'", PagingListView.class);
        target.appRefreshLayout = finder.findRequiredViewAsType(source, R.id.apprefreshlayout, "field 'appRefreshLayout'", AppRefreshLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target doubles as the bound flag and is null once unbind has run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.title_bar = null;


        target.myUduiList = null;
        target.appRefreshLayout = null;

        this.target = null;
    }
}
