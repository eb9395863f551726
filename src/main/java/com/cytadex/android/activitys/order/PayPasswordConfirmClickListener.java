/*
 * Confirms the pay-password dialog. It reads the trimmed password and starts payment with its MD5
 * digest, or shows a toast when nothing was entered.
 */
package com.cytadex.android.activitys.order;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.util.DeviceUtils;

class PayPasswordConfirmClickListener implements View.OnClickListener {
    final OrderPayActivity activity;

    final EditText editText;

    PayPasswordConfirmClickListener(OrderPayActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed before validation, so an empty entry also closes it.
        activity.payPasswordDialog.dismiss();
        activity.remark = editText.getText().toString().trim();
        if (TextUtils.isEmpty(activity.remark)) {
            ToastUtils.showReplacing(activity, "请输入支付密码～");
        } else {
            // remark keeps the plain trimmed text, and only its md5 is passed to startPay, with 0L
            // as the last argument.
            activity.startPay(activity.orderNumber, activity.payMethodView.getPayType(), DeviceUtils.md5(activity.remark), 0L);
        }
    }
}
