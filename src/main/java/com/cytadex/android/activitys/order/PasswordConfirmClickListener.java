/*
 * Confirms a balance payment. It dismisses the activity's password dialog and stores the typed
 * text on the activity as remark. It then calls startPay with the order number from the held
 * response, the current payType, and DeviceUtils.md5 of that text.
 */
package com.cytadex.android.activitys.order;

import android.view.View;
import android.widget.EditText;

import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.order.OrderResult;
import com.cytadex.util.DeviceUtils;

class PasswordConfirmClickListener implements View.OnClickListener {
  final OrderPaySubscriber owner;
  final EditText input;
  final ResponseObject response;

  PasswordConfirmClickListener(OrderPaySubscriber owner, EditText input, ResponseObject response) {
    this.owner = owner;
    this.input = input;
    this.response = response;
  }

  @Override
  public void onClick(View view) {
    this.owner.activity.payPasswordDialog.dismiss();
    this.owner.activity.remark = this.input.getText().toString();
    this.owner.activity.startPay(((OrderResult) this.response.result).uduiOrderNo, this.owner.activity.payType, DeviceUtils.md5(this.owner.activity.remark), 0L);
  }
}
