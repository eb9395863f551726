/*
 * Feeds a page of purse records into the recharge list while the progress dialog passed to the
 * constructor is shown. Each successful response updates the adapter's paging state and then tells
 * the list that loading has finished.
 */
package com.cytadex.android.views.my;

import android.app.Dialog;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponsePaging;
import com.cytadex.domain.user.Purse;

class RechargeRecordsSubscriber extends ProgressSubscriber {
  final RechargeRecordsAct activity;

  RechargeRecordsSubscriber(RechargeRecordsAct activity, Dialog dialog) {
    super(dialog);
    this.activity = activity;
  }

  @Override
  public void onNext(Object value) {
    handlePaging((ResponsePaging<Purse>) value);
  }

  public void handlePaging(ResponsePaging<Purse> responsePaging) {
    if (responsePaging.success) {
      // A successful response with a null result skips both calls, so the list is not told that
      // loading finished.
      if (responsePaging.result!=null) {
        activity.purseAdapter.setPaging(responsePaging.pageNo,responsePaging.totalPages);
        activity.myUduiList.onFinishLoading(activity.purseAdapter.hasMoreItems(),responsePaging.result);
      }
    }else {
      // On failure the paging state is not updated; the list finishes with the adapter's existing
      // has-more flag and no items, then the error is toasted.
      activity.myUduiList.onFinishLoading(activity.purseAdapter.hasMoreItems(),null);
      ToastUtils.showShort(activity,responsePaging.errorMsg);
    }
  }
}
