/*
 * Pull gestures drive the paging of the city hot goods list. Pull-down stamps the current time as
 * the last-updated label, resets the adapter's paging and reloads. Pull-up asks the activity for
 * another load and leaves the paging as it is.
 */
package com.cytadex.android.activitys.goods;

import android.widget.ListView;

import com.cytadex.android.library.PullToRefreshBase;
import com.cytadex.utils.DateUtil;

class CityHotGoodRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final CityHotGoodActivity activity;

    CityHotGoodRefreshListener(CityHotGoodActivity cityHotGoodActivity) {
        activity = cityHotGoodActivity;
    }

    // pull down: reload from the first page
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        String label = DateUtil.formatWithPattern(Long.valueOf(System.currentTimeMillis()),"yyyy-MM-dd HH:mm");
        activity.hotGoodListView.setLastUpdatedLabel(label);
        activity.goodsAdapter.resetPaging();
        activity.loadGoods();
    }

    // pull up: load the next page
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.loadGoods();
        // The refresh indicator is closed right after the load call returns, without waiting for
        // its response.
        activity.hotGoodListView.onRefreshComplete();
    }
}
