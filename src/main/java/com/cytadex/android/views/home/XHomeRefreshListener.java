/*
 * Handles both pull gestures on the home list. Pulling down stamps the current time as the
 * last-updated label, clears the product adapter, resets shop paging and refreshes the header,
 * skipping any of these that is null, and then loads the next page. Pulling up only loads the next
 * page and ends the refresh indicator at once rather than after the response.
 */
package com.cytadex.android.views.home;

import android.widget.ListView;

import com.cytadex.android.library.PullToRefreshBase;
import com.cytadex.utils.DateUtil;

class XHomeRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final XHomeFragment fragment;

    XHomeRefreshListener(XHomeFragment xHomeFragment) {
        this.fragment = xHomeFragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        this.fragment.homeListView.setLastUpdatedLabel(DateUtil.formatWithPattern(Long.valueOf(System.currentTimeMillis()), "yyyy-MM-dd HH:mm"));
        if (this.fragment.homeAdapter != null) {
            this.fragment.homeAdapter.removeItems();
        }
        if (this.fragment.shopListAdapter != null) {
            this.fragment.shopListAdapter.resetPaging();
        }
        if (this.fragment.headerView != null) {
            this.fragment.headerView.refresh();
        }
        this.fragment.loadNextPage();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        this.fragment.loadNextPage();
        this.fragment.homeListView.onRefreshComplete();
    }
}
