/*
 * Handles the server reply to a receipt confirmation for XOrderListActivity. It passes its dialog
 * to ProgressSubscriber and acts only in onNext.
 */
package com.cytadex.android.activitys.order;

import android.app.Dialog;

import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.Response;
import com.cytadex.android.widget.toast.ToastUtils;

class ConfirmReceiptSubscriber extends ProgressSubscriber {
  final XOrderListActivity activity;

  ConfirmReceiptSubscriber(XOrderListActivity activity, Dialog dialog) {
    super(dialog);
    this.activity = activity;
  }

  @Override
  public void onNext(Object value) {
    this.handleReceiptResponse((Response) value);
  }

  /**
   * A failed reply shows errorMsg. A successful one shows a fixed message, then clears the adapter
   * and resets its paging before loadNextPage, so the reload does not append to the old items.
   */
  public void handleReceiptResponse(Response response) {
    if(!response.success) {
      ToastUtils.showShort(this.activity, response.errorMsg);
    } else {
      ToastUtils.showShort(this.activity, "确认收货成功");
      this.activity.adapter.removeItems();
      this.activity.adapter.resetPaging();
      this.activity.loadNextPage();
    }
  }
}
