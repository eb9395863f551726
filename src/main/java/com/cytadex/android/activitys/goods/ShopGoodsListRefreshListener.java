/*
 * Drives paging of ShopGoodsListActivity from pull gestures: pulling down resets the adapter's
 * paging and loads again, and pulling up loads the next page.
 */
package com.cytadex.android.activitys.goods;

import android.widget.ListView;

import com.cytadex.android.library.PullToRefreshBase;
import com.cytadex.utils.DateUtil;

class ShopGoodsListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
  final ShopGoodsListActivity activity;

  ShopGoodsListRefreshListener(ShopGoodsListActivity activity) {
    this.activity = activity;
  }

  @Override public void onPullDownToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
    activity.shopGoodsListView.setLastUpdatedLabel(DateUtil.formatWithPattern(System
        .currentTimeMillis(), "yyyy-MM-dd HH:mm"));
    // Paging is reset and both pull directions are enabled before the load, because an earlier
    // empty or last page may have left only pull-down enabled.
    activity.adapter.resetPaging();
    activity.shopGoodsListView.setMode(PullToRefreshBase.Mode.BOTH);
    activity.loadNextPage();
  }

  @Override public void onPullUpToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
    activity.loadNextPage();
    activity.shopGoodsListView.onRefreshComplete();
  }
}
