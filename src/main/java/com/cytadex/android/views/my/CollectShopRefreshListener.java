package com.cytadex.android.views.my;

import com.cytadex.components.widget.pulltorefresh.AppRefreshLayout;

class CollectShopRefreshListener implements AppRefreshLayout.OnLoadListener{
  final CollectShopFragment fragment;

  CollectShopRefreshListener(CollectShopFragment fragment){this.fragment =  fragment;}

  @Override
  public void onRefresh() {
    // Paging is reset before loadNextPage so the reload starts from fresh paging state.
    fragment.adapter.resetPaging();
    fragment.loadNextPage();
  }

  @Override
  public void onLoadMore() {
    // With no pages left, load-more is switched off instead of sending a request.
    if (fragment.adapter.hasMoreItems()){
      fragment.loadNextPage();
    } else {
      fragment.appRefreshLayout.setLoadMoreEnable(false);
    }
  }
}
