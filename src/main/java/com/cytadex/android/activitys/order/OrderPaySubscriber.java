/*
 * Handles the order-creation response on OrderBuyActivity and starts the chosen payment. A failure
 * shows its error message. A success records the order number, then branches on the order state
 * and on the activity's payType. An order waiting for seller confirmation opens
 * MallOrderPayDetailActivity for a result. payType 4 builds a password dialog whose confirm button
 * hands off to PasswordConfirmClickListener. Any other type calls startPay directly with an empty
 * password.
 */
package com.cytadex.android.activitys.order;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.TextView;

import com.cytadex.android.R;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.components.dialog.BaseDialog2;
import com.cytadex.domain.order.OrderResult;
import com.cytadex.util.LogUtils;

class OrderPaySubscriber extends ProgressSubscriber {
  final OrderBuyActivity activity;

  OrderPaySubscriber(OrderBuyActivity activity, Dialog dialog) {
    super(dialog);
    this.activity = activity;
  }

  @Override
  public void onNext(Object result) {
    this.handlePayResult((ResponseObject) result);
  }

  public void handlePayResult(ResponseObject<OrderResult> response) {
    // Called on every response before the success branch, so failed responses are checked as well.
    this.activity.checkSessionIDExpire(response);
    if (!response.success) {
      ToastUtils.showShort(this.activity, response.errorMsg);
    } else {
      LogUtils.debug("ORDER", response.result.uduiOrderNo);
      this.activity.orderNo2 = response.result.uduiOrderNo;
      // On success, state must be non-null, since equals is called on it. Any other state falls
      // through to the payType branches.
      if (response.result.state.equals("WAIT_SELLER_CONFIRM")) {
        Intent intent = new Intent(this.activity, MallOrderPayDetailActivity.class);
        intent.putExtra("ORDER_NO_EXTRA", response.result.uduiOrderNo);
        // Request code 769 identifies this launch when its result returns to the activity.
        this.activity.startActivityForResult(intent, 769);
      } else if (this.activity.payType == 4) {
        // Balance payment asks for the pay password first
        TextView content = new TextView(this.activity);
        content.setText("确认余额支付？");
        content.setTextColor(ContextCompat.getColor(this.activity, R.color.font_sub));
        content.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.activity.getResources().getDimensionPixelSize(R.dimen.text_size_button));
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView money = new TextView(this.activity);
        money.setText("¥" + String.valueOf(this.activity.getTotalPay()));
        money.setTextColor(ContextCompat.getColor(this.activity, R.color.font_sub));
        money.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.activity.getResources().getDimensionPixelSize(R.dimen.text_size_button));
        money.setGravity(Gravity.CENTER_HORIZONTAL);
        EditText input = new EditText(this.activity);
        input.setTransformationMethod(PasswordTransformationMethod.getInstance());
        input.setBackgroundResource(R.drawable.edittext_background_selector);
        input.setHint("请输入支付密码");
        // The password field masks its text and accepts at most 16 characters.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
        input.setTextColor(ContextCompat.getColor(this.activity, R.color.font_sub));
        input.setGravity(Gravity.CENTER);
        this.activity.payPasswordDialog = new BaseDialog2.Builder(this.activity).addView(content).addView(money).addView(input)
            .setNegativeButton(null).setPositiveButton(new PasswordConfirmClickListener(this, input, response)).create();
        this.activity.payPasswordDialog.show();
      } else {
        if (this.activity.payType == 2) {
          // Only type 2 sets pendingWxPay before startPay. Type 1 leaves it as it was.
          this.activity.pendingWxPay = true;
        }

        this.activity.startPay(response.result.uduiOrderNo, this.activity.payType, "", 0L);
      }

    }
  }
}
