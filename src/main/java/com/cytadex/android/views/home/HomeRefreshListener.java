/*
 * Handles pull gestures on HomeFragment's home list. A pull from the top resets the loaded state
 * and reloads everything. A pull from the bottom loads more content for the current area.
 */
package com.cytadex.android.views.home;

import android.widget.ListView;

import com.cytadex.android.library.PullToRefreshBase;
import com.cytadex.utils.DateUtil;

class HomeRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

    private final HomeFragment fragment;

    HomeRefreshListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Clears the loaded items and resets shop paging before reloading, so loadCityContent starts
     * again from the first page. The label shows the current time to the minute.
     */
    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.homeListView.setLastUpdatedLabel(DateUtil.formatWithPattern(System.currentTimeMillis(),
                "yyyy-MM-dd HH:mm"));
        if (fragment.fragmentAdapter != null) {
            fragment.fragmentAdapter.clear();
        }
        if (fragment.shopAdapter != null) {
            fragment.shopAdapter.resetPaging();
        }
        // 刷新顶部栏
        if (fragment.headerView != null) {
            fragment.headerView.refreshAll();
        }
        fragment.loadCityContent(fragment.currentArea);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<ListView> refreshView) {
        // Ends the refresh indicator as soon as the load starts, without waiting for the results.
        fragment.loadCityContent(fragment.currentArea);
        fragment.homeListView.onRefreshComplete();
    }
}
