/*
 * Drives CollectGoodFragment's pull-to-refresh list. Pulling down stamps the update time, resets
 * the adapter's paging and reloads; pulling up loads the next page.
 */
package com.cytadex.android.views.my;

import android.widget.ListView;

import com.cytadex.android.library.PullToRefreshBase;
import com.cytadex.utils.DateUtil;

class CollectGoodRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView>{
  final CollectGoodFragment fragment;

  CollectGoodRefreshListener(CollectGoodFragment fragment){this.fragment = fragment;}

  @Override
  public void onPullDownToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
    fragment.collectGoodsListView.setLastUpdatedLabel(DateUtil.formatWithPattern(Long.valueOf(System.currentTimeMillis()), "yyyy-MM-dd HH:mm"));
    fragment.adapter.resetPaging();
    fragment.loadData();
  }

  /** 上拉到底部加载 */
  @Override
  public void onPullUpToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
    fragment.loadData();
    // onRefreshComplete is called as soon as loadData returns, not from the page reply.
    fragment.collectGoodsListView.onRefreshComplete();
  }

}
