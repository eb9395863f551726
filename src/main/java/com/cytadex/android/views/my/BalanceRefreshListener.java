/*
 * Connects the pull-to-refresh layout to the balance activity's paged purse list. A refresh resets
 * paging and reloads; a load-more fetches again only while the adapter reports more items.
 */
package com.cytadex.android.views.my;

import com.cytadex.components.widget.pulltorefresh.AppRefreshLayout;

class BalanceRefreshListener implements AppRefreshLayout.OnLoadListener {
  final MyBalanceAct activity;

  BalanceRefreshListener(MyBalanceAct activity) {
    this.activity = activity;
  }

  @Override
  public void onRefresh() {
    activity.adapter.resetPaging();
    activity.loadPurseList();
  }

  @Override
  public void onLoadMore() {
    if (activity.adapter.hasMoreItems()) {
      activity.loadPurseList();
    } else {
      // No request is made here; load-more is switched off so the gesture stops triggering this
      // callback.
      activity.apprefreshlayout.setLoadMoreEnable(false);
    }
  }
}
