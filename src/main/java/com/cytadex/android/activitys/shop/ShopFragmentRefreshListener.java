/*
 * Connects pull gestures on the shop fragment's list to its paging. Pulling down stamps the
 * last-updated label with the current time, resets the adapter's paging and loads from the first
 * page. Pulling up loads the next page.
 */
package com.cytadex.android.activitys.shop;

import android.widget.ListView;

import com.cytadex.android.library.PullToRefreshBase;
import com.cytadex.utils.DateUtil;

class ShopFragmentRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    private final ShopFragment fragment;

    ShopFragmentRefreshListener(ShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The label shows the current time to the minute, year first.
        fragment.mShopListView.setLastUpdatedLabel(DateUtil.formatWithPattern(
                System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
        //刷新页
        fragment.listAdapter.resetPaging();
        //刷新第一页数据
        fragment.loadNextPage();
    }

    /**
     * Calls onRefreshComplete right after loadNextPage returns, without waiting for any response
     * here.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        //加载更多数据
        fragment.loadNextPage();
        //重置刷新状态
        fragment.mShopListView.onRefreshComplete();
    }
}
