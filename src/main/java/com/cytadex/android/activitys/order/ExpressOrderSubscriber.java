/*
 * Receives the order response for ExpressInfoActivity. It stores the order on the activity and
 * shows the receiver's name and mobile when present. A failed or empty response is reported as a
 * toast with its error message.
 */
package com.cytadex.android.activitys.order;

import android.app.Dialog;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.order.Order;

class ExpressOrderSubscriber extends ProgressSubscriber {
  final ExpressInfoActivity activity;

  ExpressOrderSubscriber(ExpressInfoActivity activity, Dialog dialog) {
    super(dialog);
    this.activity = activity;
  }

  @Override
  public void onNext(Object response) {
    this.showOrder((ResponseObject) response);
  }

  public void showOrder(ResponseObject<Order> data) {
    if (data.success && data.result != null) {
      this.activity.order = data.result;
      if (this.activity.order.receiverName != null) {
        this.activity.myExpressinfoName.setText(this.activity.order.receiverName);
      }

      if (this.activity.order.receiverMobile != null) {
        this.activity.myExpressinfoTelphone.setText(this.activity.order.receiverMobile);
      }

      // With an area, the address is shown only when the detail address is also present, as area
      // followed by address, e.g. "Area" + "Road 5" gives "AreaRoad 5". With no area, the detail
      // address is set on its own.
      if (this.activity.order.receiverArea != null) {
        if (this.activity.order.receiverAddress != null) {
          this.activity.myExpressinfoAdress.setText(this.activity.order.receiverArea + this.activity.order.receiverAddress);
        }
      } else {
        this.activity.myExpressinfoAdress.setText(this.activity.order.receiverAddress);
      }
    } else {
      ToastUtils.showShort(this.activity, data.errorMsg);
    }

  }
}
