/*
 * Routes pull-to-refresh gestures to the collected-goods fragment. A refresh resets to page 1
 * before reloading. A load-more reloads only while no load-more is already running, so page
 * requests do not overlap.
 */
package com.cytadex.android.views.my;

import com.cytadex.components.widget.pulltorefresh.AppRefreshLayout;

class CollectRefreshListener implements AppRefreshLayout.OnLoadListener {
  final MyCollectGoodFragment fragment;

  CollectRefreshListener(MyCollectGoodFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh() {
    fragment.page = 1;
    fragment.refreshing = false;
    fragment.loadData();
  }

  @Override
  public void onLoadMore() {
    if (!fragment.loadingMore) {
      fragment.loadData();
    }
  }
}
