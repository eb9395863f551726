/*
 * Handles pull gestures on the search list: pull-down stamps the update time, restarts paging for
 * both adapters and reloads; pull-up loads another page.
 */
package com.cytadex.android.views.mall;

import android.widget.ListView;

import com.cytadex.android.library.PullToRefreshBase;
import com.cytadex.utils.DateUtil;

class SearchListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final SearchMallGoodsActivity activity;

    SearchListRefreshListener(SearchMallGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {


        activity.mallSearchListview.setLastUpdatedLabel(DateUtil.formatWithPattern(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
        // Resetting both adapters keeps the grid in step, since the result subscriber writes one
        // response into both.
        activity.listAdapter.resetPaging();
        activity.gridAdapter.resetPaging();
        activity.loadProducts(activity.listAdapter);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The indicators are stopped right after the load is requested, not only when the
        // subscriber completes.
        activity.loadProducts(activity.listAdapter);
        activity.mallSearchListview.onRefreshComplete();
        activity.mallSearchGridview.onRefreshComplete();
    }
}
