/*
 * Handles the server's reply to an Alipay order request. It either reports the failure or starts
 * the Alipay SDK payment. On failure it may build a non-cancelable dialog and store it in the
 * activity's dialogBuilder, dialogView and dialog fields, which the button listeners later read to
 * dismiss it. On success the order string is unescaped and handed to AliPayRunnable2 on a new
 * thread, and that runnable sends its result back to the activity's handler.
 */
package com.cytadex.android;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.order.AliPayInfo;
import com.cytadex.util.LogUtils;

class AliPayCallback extends ProgressSubscriber {
    final UDuiPayActivity activity;

    AliPayCallback(UDuiPayActivity activity, Dialog dialog) {
        super(dialog);
        this.activity = activity;
    }

    @Override
    public void onNext(Object result) {
        // The subscriber receives the reply as Object, so it is cast to a raw ResponseObject
        // before handling.
        this.handleAliPayResult((ResponseObject) result);
    }

    public void handleAliPayResult(ResponseObject<AliPayInfo> response) {
        // Every failure shows errorMsg as a toast. The two code checks below only add a dialog on
        // top of it, so any other code ends with the toast alone.
        if (!response.success) {
            ToastUtils.showShort(this.activity, response.errorMsg);

            // Wrong payment password twice: warn and offer to reset it
            if (response.code.equals("32061")) {
                // Replacing the builder, view and dialog on the activity means the listeners
                // attached below dismiss this new dialog and not an earlier one.
                this.activity.dialogBuilder = new AlertDialog.Builder(this.activity);
                this.activity.dialogView = LayoutInflater.from(this.activity).inflate(R.layout
                        .my_changeloginpassword_hint, null);
                ((TextView) this.activity.dialogView.findViewById(R.id.payment_code)).setText("您的支付密码已经输错2次了,输错3次会被锁定哦!");
                this.activity.dialogBuilder.setView(this.activity.dialogView);
                this.activity.dialogBuilder.setCancelable(false);
                this.activity.dialog = this.activity.dialogBuilder.create();
                this.activity.dialog.show();
                // Listeners are attached after show(); they are found through dialogView, so the
                // order does not matter.
                this.activity.dialogView.findViewById(R.id.text_try_again).setOnClickListener(new CancelDialogListener2
                        (this));
                this.activity.dialogView.findViewById(R.id.text_find_password).setOnClickListener(new
                        ForgetPasswordClickListener(this));
            }

            // Wrong payment password three times: account is locked
            if (response.code.equals("32062")) {
                this.activity.dialogBuilder = new AlertDialog.Builder(this.activity);
                this.activity.dialogView = LayoutInflater.from(this.activity).inflate(R.layout
                        .my_changepasswordconfirm_hint, null);
                ((TextView) this.activity.dialogView.findViewById(R.id.payment_hint)).setText("支付密码输错3次,账号被锁定20分钟!");
                this.activity.dialogBuilder.setView(this.activity.dialogView);
                this.activity.dialogBuilder.setCancelable(false);
                this.activity.dialog = this.activity.dialogBuilder.create();
                this.activity.dialog.show();
                this.activity.dialogView.findViewById(R.id.text_ok).setOnClickListener(new ConfirmDialogListener2
                        (this));
            }
        } else {
            String payInfo = response.result.payInfo;
            // A success reply with no payInfo does nothing further.
            if (payInfo != null) {
                LogUtils.debug(UDuiPayActivity.TAG, "支付宝：" + payInfo);
                // Undo the HTML escaping of the order string before passing it to the SDK
                payInfo = payInfo.replaceAll("&quot;", "\"").replaceAll("&amp;", "&");
                // The pay call is run on its own thread so the SDK does not block the main thread.
                LogUtils.debug(UDuiPayActivity.TAG, "内容：" + payInfo);
                (new Thread(new AliPayRunnable2(this, payInfo))).start();
            }
        }

    }
}
