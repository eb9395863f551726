/*
 * Handles the server reply to an order cancel started by CancelOrderClickListener2, and reaches
 * the list activity through that listener.
 */
package com.cytadex.android.activitys.order;

import android.app.Dialog;

import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.Response;
import com.cytadex.android.widget.toast.ToastUtils;

class CancelOrderSubscriber2 extends ProgressSubscriber {
  final CancelOrderClickListener2 parent;

  CancelOrderSubscriber2(CancelOrderClickListener2 parent, Dialog dialog) {
    super(dialog);
    this.parent = parent;
  }

  @Override
  public void onNext(Object value) {
    this.handleCancelOrderResponse((Response) value);
  }

  /**
   * On failure the server's errorMsg is shown and the list stays as it is. On success the cancel
   * dialog closes, the adapter is emptied and its paging reset, and then loadNextPage runs, so the
   * list is rebuilt from fresh data instead of appended to.
   */
  public void handleCancelOrderResponse(Response response) {
    if(!response.success) {
      ToastUtils.showShort(parent.activity, response.errorMsg);
    } else {
      ToastUtils.showShort(parent.activity, "取消订单成功！");
      parent.activity.cancelDialog.dismiss();
      parent.activity.adapter.removeItems();
      parent.activity.adapter.resetPaging();
      parent.activity.loadNextPage();
    }
  }
}
