/*
 * Starts the pickup QR flow on the order list. It takes an order reply, saves its pickup number
 * and order id on XOrderListActivity, then requests the QR code for that id. PickupQrSubscriber2
 * handles that second reply, and it and QrDialogAction read the saved activity values back through
 * this subscriber as their parent.
 */
package com.cytadex.android.activitys.order;

import android.text.TextUtils;

import com.cytadex.api.ApiClient;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.order.Order;
import com.cytadex.android.widget.toast.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;

class PickupCodeSubscriber extends LogSubscriber {
  final XOrderListActivity activity;

  PickupCodeSubscriber(XOrderListActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void onNext(Object value) {
    this.handlePickupCode((ResponseObject<Order>) value);
  }

  public void handlePickupCode(ResponseObject<Order> response) {
    if(!response.success) {
      ToastUtils.showShort(this.activity, response.errorMsg);
    } else {
      // An empty pickupNo leaves the previous lastOrderNo in place, so the dialog would show the
      // older number.
      if(!TextUtils.isEmpty(response.result.userOrderPickupGoods.pickupNo)) {
        activity.lastOrderNo = response.result.userOrderPickupGoods.pickupNo;
      }

      // The QR request is made only when the id's text is non-empty; it runs on the io scheduler
      // and its reply arrives on the main thread.
      if(!TextUtils.isEmpty(response.result.userOrderPickupGoods.orderId.toString())) {
        activity.counter = response.result.userOrderPickupGoods.orderId;
        // Fetch the pickup QR code for this order
        ApiClient.getInstance().getOrderService().getOrderQRCode(Integer.valueOf(this.activity.counter))
            .subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new PickupQrSubscriber2(this));
      }
    }
  }
}
