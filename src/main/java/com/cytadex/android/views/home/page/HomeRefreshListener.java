/*
 * Handles both pull gestures on the home list: pulling down stamps the refresh time, empties the
 * product adapter, resets shop paging, refreshes the header and reloads data for the current area,
 * while pulling up reloads for the same area without clearing anything.
 */
package com.cytadex.android.views.home.page;

import android.widget.ListView;

import com.cytadex.android.library.PullToRefreshBase;
import com.cytadex.utils.DateUtil;

class HomeRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final MallHomePageFragment fragment;

    HomeRefreshListener(MallHomePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        //刷新
        fragment.homeListView.setLastUpdatedLabel(DateUtil.formatWithPattern(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
        if (fragment.homeFragmentAdapter != null) {
            fragment.homeFragmentAdapter.clear();
        }
        if (fragment.shopListAdapter != null) {
            fragment.shopListAdapter.resetPaging();
        }
        if(fragment.homeHeaderView != null){
            fragment.homeHeaderView.refreshAll();
        }
        fragment.loadCityData(fragment.currentArea);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        //加载
        fragment.loadCityData(fragment.currentArea);
        // The pull-up indicator is completed as soon as loadCityData returns, not from the data
        // callbacks.
        fragment.homeListView.onRefreshComplete();
    }
}
