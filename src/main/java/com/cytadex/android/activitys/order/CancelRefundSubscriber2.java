/*
 * Handles the reply to a refund cancel requested through AfterSalesConfirmClickListener, and reads
 * that listener's activity and sales entry.
 */
package com.cytadex.android.activitys.order;

import android.app.Dialog;

import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.Response;
import com.cytadex.android.widget.toast.ToastUtils;

class CancelRefundSubscriber2 extends ProgressSubscriber {
  final AfterSalesConfirmClickListener parent;

  CancelRefundSubscriber2(AfterSalesConfirmClickListener parent, Dialog dialog) {
    super(dialog);
    this.parent = parent;
  }

  @Override
  public void onNext(Object value) {
    this.handleCancelResponse((Response) value);
  }

  /**
   * Unlike the order-cancel handler, success removes only the one sales entry from the adapter and
   * does not reload the list. Failure shows errorMsg and leaves cancelDialog open.
   */
  public void handleCancelResponse(Response response) {
    if (!response.success) {
      ToastUtils.showShort(parent.activity, response.errorMsg);
    } else {
      parent.activity.adapter.removeItem(parent.sales);
      ToastUtils.showShort(parent.activity, "取消退款成功！");
      parent.activity.cancelDialog.dismiss();
    }
  }
}
