/*
 * Handles both pull gestures on the shop-type list. Pulling down stamps the current time as the
 * last-updated label, resets the shop adapter's paging and reloads shops. Pulling up loads further
 * shops without resetting anything and ends the refresh indicator at once, without waiting for the
 * response.
 */
package com.cytadex.android.views.home;

import android.widget.ListView;

import com.cytadex.android.library.PullToRefreshBase;
import com.cytadex.utils.DateUtil;

class TypeListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final TypeNewDetailActivity activity;

    TypeListRefreshListener(TypeNewDetailActivity typeNewDetailActivity) {
        this.activity = typeNewDetailActivity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        this.activity.typeListView.setLastUpdatedLabel(DateUtil.formatWithPattern(Long.valueOf(System.currentTimeMillis()), "yyyy-MM-dd HH:mm"));
        this.activity.shopAdapter.resetPaging();
        this.activity.loadShops();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        this.activity.loadShops();
        this.activity.typeListView.onRefreshComplete();
    }
}
