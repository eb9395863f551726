/*
 * Drives notice loading from the pull-to-refresh layout. A pull resets the adapter's paging and
 * reloads. Load-more fetches again only while the adapter has more items; otherwise it ends both
 * indicators and turns load-more off.
 */
package com.cytadex.android.views.my;

import com.cytadex.components.widget.pulltorefresh.AppRefreshLayout;

class MyNoticeRefreshListener implements AppRefreshLayout.OnLoadListener {
    final MyNoticeAct activity;

    MyNoticeRefreshListener(MyNoticeAct activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.adapter.resetPaging();
        activity.refreshNotices();
    }

    @Override
    public void onLoadMore() {
        if (activity.adapter.hasMoreItems()) {
            activity.refreshNotices();
        } else {
            activity.appRefreshLayout.finishRefresh();
            activity.appRefreshLayout.finishLoadMore();
            activity.appRefreshLayout.setLoadMoreEnable(false);
        }
    }
}
