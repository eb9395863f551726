/*
 * Connects AppRefreshLayout's pull gestures to goods loading; both gestures reload through
 * loadGoods with the request from buildSearchRequest.
 */
package com.cytadex.android.views.mall;

import com.cytadex.components.widget.pulltorefresh.AppRefreshLayout;

class GoodListRefreshListener implements AppRefreshLayout.OnLoadListener {
    final NewMallGoodListActivity activity;

    GoodListRefreshListener(NewMallGoodListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // Resetting pageNo to 1 makes the request start from the first page. Load-more keeps the
        // pageNo set by the last SearchGoodSubscriber response.
        activity.pageNo = 1;
        activity.loadGoods(activity.buildSearchRequest());
    }

    @Override
    public void onLoadMore() {
        activity.loadGoods(activity.buildSearchRequest());
    }
}
