/*
 * Drives pull-to-refresh on the search results list. Pulling down stamps the update time and
 * resets paging on both adapters before loading. Pulling up loads the next page.
 */
package com.cytadex.android.activitys.shop;

import android.widget.ListView;

import com.cytadex.android.library.PullToRefreshBase;
import com.cytadex.utils.DateUtil;

class ShopSearchRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final ShopSearchActivity activity;

    ShopSearchRefreshListener(ShopSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.mShopListView.setLastUpdatedLabel(DateUtil.formatWithPattern(System
                .currentTimeMillis(), "yyyy-MM-dd HH:mm"));
        // Both adapters are reset whichever search type is showing. The result handler replaces
        // items when the shop adapter's index page is 0.
        activity.shopAdapter.resetPaging();
        activity.productAdapter.resetPaging();
        activity.loadNextPage();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.loadNextPage();
        // The pull gesture is ended right away, without waiting for the load to finish.
        activity.mShopListView.onRefreshComplete();
    }
}
