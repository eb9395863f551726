/*
 * Drives paging of ShopListActivity's pull-to-refresh list. Pull-down stamps the last-updated
 * label with the current time, resets the adapter's paging and then loads a page; pull-up loads
 * the next page and calls onRefreshComplete straight after that call returns.
 */
package com.cytadex.android.activitys.shop;

import android.widget.ListView;

import com.cytadex.android.library.PullToRefreshBase;
import com.cytadex.utils.DateUtil;

class ShopListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView>{
  final ShopListActivity activity;

  ShopListRefreshListener (ShopListActivity activity){
    this.activity = activity;
  }
  @Override
  public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
    activity.mShopListView.setLastUpdatedLabel(DateUtil.formatWithPattern(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
    activity.adapter.resetPaging();
    activity.loadNextPage();
  }

  @Override
  public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
    activity.loadNextPage();
    activity.mShopListView.onRefreshComplete();
  }
}
