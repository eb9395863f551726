/*
 * Handles pull gestures on the search grid: pull-down stamps the update time, restarts paging for
 * both adapters and reloads, while pull-up asks for another page.
 */
package com.cytadex.android.views.mall;

import android.widget.GridView;

import com.cytadex.android.library.PullToRefreshBase;
import com.cytadex.utils.DateUtil;

class SearchGridRefreshListener implements PullToRefreshBase.OnRefreshListener2<GridView> {
    final SearchMallGoodsActivity activity;

    SearchGridRefreshListener(SearchMallGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
        activity.mallSearchGridview.setLastUpdatedLabel(DateUtil.formatWithPattern(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
        // Both adapters are reset, not only the grid's, because the result subscriber writes one
        // response into the list and the grid alike.
        activity.listAdapter.resetPaging();
        activity.gridAdapter.resetPaging();
        activity.loadProducts(activity.gridAdapter);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
        activity.loadProducts(activity.listAdapter);
        // The refresh indicators are stopped right after the request starts, in addition to
        // onCompleted in the subscriber.
        activity.mallSearchListview.onRefreshComplete();
        activity.mallSearchGridview.onRefreshComplete();
    }
}
