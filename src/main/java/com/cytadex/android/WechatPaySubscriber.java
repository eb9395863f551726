/*
 * Turns the server's WeChat payment parameters into a PayReq and sends it through the activity's
 * WeChat API. The payInfo string is unescaped, parsed as WechatPay JSON, copied field by field
 * into the request, and tagged with the transactionId given at construction. A failed response
 * shows the server's error message. A call error first goes to ProgressSubscriber and is then
 * shown as a toast.
 */
package com.cytadex.android;

import android.app.Dialog;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.order.AliPayInfo;
import com.cytadex.domain.order.WechatPay;
import com.cytadex.util.LogUtils;

class WechatPaySubscriber extends ProgressSubscriber {
    final UDuiPayActivity activity;
    final String transactionId;

    WechatPaySubscriber(UDuiPayActivity activity, Dialog dialog, String transactionId) {
        super(dialog);
        this.activity = activity;
        this.transactionId = transactionId;
    }

    public void onError(Throwable e) {
        super.onError(e);
        ToastUtils.showShort(this.activity, "微信支付接口调用失败" + e.getMessage());
    }

    public void onNext(Object response) {
        this.onPayInfo(((ResponseObject)response));
    }

    public void onPayInfo(ResponseObject<AliPayInfo> response) {
        if(response.success) {
            String payInfo = response.result.payInfo;
            // A null payInfo on a successful response skips the request without any message.
            if(payInfo != null) {
                LogUtils.debug(UDuiPayActivity.TAG, "微信支付：" + payInfo);
                // the pay info arrives with HTML-escaped quotes
                payInfo = payInfo.replaceAll("&quot;", "\"");
                WechatPay pay = new Gson().fromJson(payInfo, WechatPay.class);
                PayReq request = new PayReq();
                request.appId = pay.appid;
                request.partnerId = pay.partnerid;
                request.prepayId = pay.prepayid;
                request.nonceStr = pay.noncestr;
                request.timeStamp = pay.timestamp;
                request.packageValue = pay.packages;
                request.sign = pay.sign;
                request.extData = pay.extData;
                // The WeChat SDK returns transaction in its response, which lets the payment
                // result be matched to this request.
                request.transaction = this.transactionId;
                this.activity.wxApi.sendReq(request);
            }
        }
        else {
            ToastUtils.showShort(this.activity, response.errorMsg);
        }
    }
}
