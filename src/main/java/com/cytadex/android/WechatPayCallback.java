/*
 * Handles the server's reply to a WeChat Pay order request, reporting failures as the Alipay
 * callback does and sending a payment request through the WeChat SDK on success. onNext casts the
 * reply and passes it to handleWechatResult, and onError adds a toast after the base handling. A
 * failure dialog is stored in the activity's dialogBuilder, dialogView and dialog fields and
 * replaces any earlier one. On success payInfo is parsed as JSON into WechatPay, copied into a
 * PayReq and sent with the activity's wxApi.
 */
package com.cytadex.android;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.order.AliPayInfo;
import com.cytadex.domain.order.WechatPay;
import com.cytadex.util.LogUtils;

class WechatPayCallback extends ProgressSubscriber {
    final UDuiPayActivity activity;

    WechatPayCallback(UDuiPayActivity activity, Dialog dialog) {
        super(dialog);
        this.activity = activity;
    }

    @Override
    public void onNext(Object result) {
        this.handleWechatResult((ResponseObject) result);
    }

    @Override
    public void onError(Throwable error) {
        // The base handling runs first. The toast then appends the error's message to the fixed
        // failure text, and a null message is appended as the word null.
        super.onError(error);
        ToastUtils.showShort(this.activity, "微信支付接口调用失败" + error.getMessage());
    }

    public void handleWechatResult(ResponseObject<AliPayInfo> response) {
        // Every failure shows errorMsg as a toast; a dialog is added only for the two password
        // codes checked below.
        if (!response.success) {
            ToastUtils.showShort(this.activity, response.errorMsg);
            //  支付密码错误2次提示并且跳转至忘记支付密码
            if (response.code.equals("32061")) {
                this.activity.dialogBuilder = new AlertDialog.Builder(this.activity);
                this.activity.dialogView = LayoutInflater.from(this.activity).inflate(R.layout
                        .my_changeloginpassword_hint, null);
                ((TextView) this.activity.dialogView.findViewById(R.id.payment_code)).setText("您的支付密码已经输错2次了,输错3次会被锁定哦!");
                this.activity.dialogBuilder.setView(this.activity.dialogView);
                this.activity.dialogBuilder.setCancelable(false);
                this.activity.dialog = this.activity.dialogBuilder.create();
                this.activity.dialog.show();
                // The try-again button here and the OK button of the lock dialog both use
                // DismissDialogListener.
                this.activity.dialogView.findViewById(R.id.text_try_again).setOnClickListener(new DismissDialogListener
                        (this));
                this.activity.dialogView.findViewById(R.id.text_find_password).setOnClickListener(new
                        ForgetPasswordListener(this));
            }
            //  提示支付密码已输入3次,账号被锁定20分钟!
            if (response.code.equals("32062")) {
                this.activity.dialogBuilder = new AlertDialog.Builder(this.activity);
                this.activity.dialogView = LayoutInflater.from(this.activity).inflate(R.layout
                        .my_changepasswordconfirm_hint, null);
                ((TextView) this.activity.dialogView.findViewById(R.id.payment_hint)).setText("支付密码输错3次,账号被锁定20分钟!");
                this.activity.dialogBuilder.setView(this.activity.dialogView);
                this.activity.dialogBuilder.setCancelable(false);
                this.activity.dialog = this.activity.dialogBuilder.create();
                this.activity.dialog.show();
                this.activity.dialogView.findViewById(R.id.text_ok).setOnClickListener(new DismissDialogListener
                        (this));
            }
        } else {
            String payInfo = response.result.payInfo;
            // A success reply with no payInfo sends nothing.
            if (payInfo != null) {
                LogUtils.debug(UDuiPayActivity.TAG, "微信支付：" + payInfo);
                // Only &quot; is unescaped here, unlike on the Alipay path. For example,
                // {&quot;appid&quot;:&quot;x&quot;} becomes {"appid":"x"} before Gson parses it.
                payInfo = payInfo.replaceAll("&quot;", "\"");
                // A new Gson instance parses the unescaped JSON; any field missing from the JSON
                // keeps its default value in WechatPay.
                WechatPay wechatPay = (new Gson()).fromJson(payInfo, WechatPay.class);
                PayReq req = new PayReq();
                req.appId = wechatPay.appid;
                req.partnerId = wechatPay.partnerid;
                req.prepayId = wechatPay.prepayid;
                req.nonceStr = wechatPay.noncestr;
                req.timeStamp = wechatPay.timestamp;
                // WechatPay's packages field feeds PayReq's packageValue; it is the only field
                // whose name differs by more than letter case.
                req.packageValue = wechatPay.packages;
                req.sign = wechatPay.sign;
                req.extData = wechatPay.extData;
                // sendReq hands the request to the WeChat app; the payment outcome is not handled
                // in this method.
                this.activity.wxApi.sendReq(req);
            }
        }
    }
}
