/*
 * Receives the result of submitting an order from XOrderGoodsPayActivity and, on success, starts
 * payment for that order.
 */
package com.cytadex.android.activitys.order;

import android.app.Dialog;

import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.order.OrderResult;
import com.cytadex.util.LogUtils;
import com.cytadex.android.widget.toast.ToastUtils;

class OrderSubmitSubscriber2 extends ProgressSubscriber {
  final XOrderGoodsPayActivity activity;

  OrderSubmitSubscriber2(XOrderGoodsPayActivity activity, Dialog dialog) {
    super(dialog);
    this.activity = activity;
  }

  @Override
  public void onNext(Object value) {
    this.handleOrderResult((ResponseObject<OrderResult>) value);
  }

  /**
   * checkSessionIDExpire sees every reply, failed or not, before the success check. On success the
   * uduiOrderNo is logged under ORDER and passed to startPay, together with the pay type currently
   * chosen in orderGoodsPayMethod, an empty string and 0L.
   */
  public void handleOrderResult(ResponseObject<OrderResult> response) {
    activity.checkSessionIDExpire(response);
    if (!response.success) {
      ToastUtils.showShort(activity, response.errorMsg);
    } else {
      LogUtils.debug("ORDER", response.result.uduiOrderNo);
      activity.startPay(response.result.uduiOrderNo, activity.orderGoodsPayMethod.getPayType(), "", 0L);
    }
  }
}
