/*
 * Applies a page of products for ShopGoodsListActivity to the adapter, the empty view and the
 * pull-to-refresh list. onNext hands each response to handleProducts. That method replaces the
 * items when the adapter's page index is 0 and appends them otherwise, then stores the paging and
 * chooses which pull directions stay enabled. onCompleted ends the refresh animation, and onError
 * shows an error text and a toast.
 */
package com.cytadex.android.activitys.goods;

import com.cytadex.android.UDuiApp;
import com.cytadex.android.library.PullToRefreshBase;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseArray;
import com.cytadex.domain.goods.Product;

import java.util.List;

class ShopGoodsListSubscriber extends LogSubscriber {
  final ShopGoodsListActivity activity;

  ShopGoodsListSubscriber(ShopGoodsListActivity activity) {
    this.activity = activity;
  }

  @Override public void onNext(Object o) {
    // This is an unchecked cast, so a value of any other type fails here with ClassCastException.
    this.handleProducts((ResponseArray<Product>) o);
  }

  public void handleProducts(ResponseArray<Product> paging) {
    List<Product> products = null;
    // A failed response or a null result leaves the items, the text and the modes untouched.
    if (paging.success) {
      if (paging.result != null) {
        products = paging.result;

        // An empty page leaves only pull-down refresh enabled, even when it arrives after earlier
        // pages.
        if (products.size() == 0) {
          if (activity.adapter != null && activity.adapter.getIndexPage() == 0) {
            // Clearing with the empty list happens only at page index 0, so rows already shown
            // stay when a later page comes back empty.
            activity.adapter.setItems(products);
          }
          activity.emptyView.setText("数据为空");
          activity.shopGoodsListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else {
          if (activity.adapter != null) {
            if (activity.adapter.getIndexPage() == 0) {
              activity.adapter.setItems(products);
            } else {
              activity.adapter.addItems(products);
            }
            activity.adapter.setPaging(paging.pageNo, paging.totalPages);
          }

          if (activity.shopGoodsListView != null) {
            activity.shopGoodsListView.setState(PullToRefreshBase.State.RESET);
          }

          // on the last page only pull-down refresh stays enabled
          if (paging.pageNo == paging.totalPages) {
            activity.shopGoodsListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
          } else {
            activity.shopGoodsListView.setMode(PullToRefreshBase.Mode.BOTH);
          }
        }
      }
    }
  }

  @Override public void onCompleted() {
    super.onCompleted();
    if (activity.shopGoodsListView != null) {
      activity.shopGoodsListView.onRefreshComplete();
    }
  }

  @Override public void onError(Throwable e) {
    super.onError(e);
    if (activity.shopGoodsListView != null) {
      activity.emptyView.setText("网络加载错误");
      activity.shopGoodsListView.setState(PullToRefreshBase.State.RESET);
    }
    ToastUtils.showReplacing(UDuiApp.getInstance(), "网络加载错误");
  }
}
