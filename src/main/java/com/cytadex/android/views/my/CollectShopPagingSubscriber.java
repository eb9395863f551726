/*
 * Applies a page of collected shops to CollectShopFragment. A reply for page 1 clears the adapter
 * first, so a refresh replaces the list instead of appending to it. A non-empty page is passed to
 * the list view's onFinishLoading, together with whether the adapter has more pages. An empty
 * page, a failure or a request error finishes loading with no more items. Every path ends with
 * refreshIfNeeded.
 */
package com.cytadex.android.views.my;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponsePaging;
import com.cytadex.domain.my.CollectShop;

class CollectShopPagingSubscriber extends LogSubscriber {
  final CollectShopFragment fragment;
  CollectShopPagingSubscriber( CollectShopFragment fragment){this.fragment = fragment;}

  @Override
  public void onNext(Object o) {
    handleShopsPage((ResponsePaging) o);
  }

  public void handleShopsPage(ResponsePaging<CollectShop> response){
    if (response.success){

      if (null != response.result && response.result.size() > 0) {
        // Page 1 marks a fresh load, such as after onRefresh resets paging.
        if (response.pageNo == 1){
          fragment.adapter.removeItems();
        }
        // setPaging runs before hasMoreItems so the flag reflects this reply's pageNo and
        // totalPages.
        fragment.pendingShops = response.result;
        fragment.adapter.setPaging(response.pageNo, response.totalPages);
        fragment.myCollectShoplistview.onFinishLoading(fragment.adapter.hasMoreItems(), fragment.pendingShops);
      } else {
        if (response.pageNo == 1) {
          fragment.adapter.removeItems();
        }
        fragment.myCollectShoplistview.onFinishLoading(false, null);
      }
    } else {
      fragment.myCollectShoplistview.onFinishLoading(false,null);
      ToastUtils.showShort(fragment.getContext(), response.errorMsg);
    }
    fragment.refreshIfNeeded();
  }

  @Override
  public void onError(Throwable e) {
    fragment.myCollectShoplistview.onFinishLoading(false, null);
    // A throwable may carry no message; the toast is shown only when one exists, but loading is
    // finished either way.
    if (e.getMessage() != null) {
      ToastUtils.showShort(fragment.getContext(), e.getMessage());
    }
    fragment.refreshIfNeeded();
  }


}
