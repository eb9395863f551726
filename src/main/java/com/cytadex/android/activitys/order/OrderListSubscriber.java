package com.cytadex.android.activitys.order;

import android.app.Dialog;

import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponsePaging;
import com.cytadex.domain.order.Order;

class OrderListSubscriber extends ProgressSubscriber {
  final XOrderListActivity activity;

  OrderListSubscriber(XOrderListActivity activity, Dialog dialog) {
    super(dialog);
    this.activity = activity;
  }

  @Override
  public void onNext(Object value) {
    this.handlePagingResult((ResponsePaging<Order>) value);
  }

  // Only the first page load shows the progress dialog
  @Override
  public boolean isShowProgressDialog() {
    return activity.adapter.getIndexPage() == 0;
  }

  /**
   * Paging is updated before onFinishLoading so that hasMoreItems() reflects the page just
   * received. A failed or empty response leaves the list unchanged.
   */
  public void handlePagingResult(ResponsePaging<Order> response) {
    if(response.success && response.result != null) {
        activity.adapter.setPaging(response.pageNo, response.totalPages);
        activity.mListView.onFinishLoading(activity.adapter.hasMoreItems(), response.result);
    }
  }
}
