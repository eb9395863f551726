package com.cytadex.android.views.my;

import android.util.Log;

import com.cytadex.android.library.PullToRefreshBase;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponsePaging;
import com.cytadex.domain.my.CollectGood;

/**
 * Applies one page of collected goods to the list. An empty successful fresh load empties the
 * list; an empty later page leaves the items. Either leaves paging and mode untouched.
 */
class CollectGoodPagingSubscriber extends LogSubscriber {
  final CollectGoodFragment fragment;
  CollectGoodPagingSubscriber( CollectGoodFragment fragment){this.fragment =  fragment;}

  @Override
  public void onNext(Object o) {
    handleGoodsPage((ResponsePaging) o);
  }

  public void handleGoodsPage(ResponsePaging<CollectGood> response) {
    if (response.success){

      Log.e("Goodlist",""+(response.result != null ? response.result.size() : 0));
      if (null != response.result && response.result.size() > 0){
        fragment.collectGoods = response.result;

        // Index page 0 marks a fresh load, so the page replaces the adapter's items; later pages
        // are appended.
        if (fragment.adapter.getIndexPage() == 0){
          fragment.adapter.setItems(response.result);
        } else {
          fragment.adapter.addItems(response.result);
        }
        fragment.adapter.setPaging(response.pageNo, response.totalPages );
        if (fragment.collectGoodsListView != null) {
          fragment.collectGoodsListView.setState(PullToRefreshBase.State.RESET);

          // Once pageNo equals totalPages, only pull-down stays enabled so no further page is asked
          // for. Otherwise both directions are allowed.
          if (response.pageNo.equals(response.totalPages)){
            fragment.collectGoodsListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
          }else {
            fragment.collectGoodsListView.setMode(PullToRefreshBase.Mode.BOTH);
          }
        }
      } else if (fragment.collectGoodsListView != null) {
        // An empty fresh load (index page 0, as after pull-down) empties the list.
        if (fragment.adapter.getIndexPage() == 0) {
          fragment.adapter.removeItems();
        }
        fragment.collectGoodsListView.setState(PullToRefreshBase.State.RESET);
      }
    } else {
      // On failure the refresh indicator is reset and select-all cleared before the empty state is
      // shown.
      if (fragment.collectGoodsListView != null) {
        fragment.collectGoodsListView.setState(PullToRefreshBase.State.RESET);
      }
      ToastUtils.showShort(fragment.getContext(),response.errorMsg);
      fragment.allSelected = false; //全选要重置
      fragment.onRefreshEmpty();
    }

  }

  @Override
  public void onError(Throwable e) {
    super.onError(e);
    // A failed request resets the refresh indicator too, so the list can be pulled again.
    if (fragment.collectGoodsListView != null) {
      fragment.collectGoodsListView.setState(PullToRefreshBase.State.RESET);
    }
  }
}
