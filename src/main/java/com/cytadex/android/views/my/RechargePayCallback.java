/*
 * Handles the server's reply to a recharge order and starts the matching payment. On failure it
 * shows the error. On success, payType 1 sends the unescaped pay string to Alipay on a new thread,
 * and payType 2 parses it into a WeChat PayReq and sends it through the activity's wxApi. The
 * Alipay result arrives later through AliPayRunnable and the activity's payHandler.
 */
package com.cytadex.android.views.my;

import android.app.Dialog;
import android.util.Log;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.cytadex.android.wxapi.WXPayEntryActivity;
import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.order.AliPayInfo;
import com.cytadex.domain.order.WechatPay;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.util.LogUtils;

class RechargePayCallback extends ProgressSubscriber {
  final  CashRechargeAct  activity;

  /**
   * The progress dialog is handed to ProgressSubscriber through the super call.
   */
  RechargePayCallback(CashRechargeAct activity, Dialog dialog) {
    super(dialog);
    this.activity = activity;
  }

  @Override
  public void onNext(Object response) {
    handlePayResult((ResponseObject<AliPayInfo>)response);
  }

  /**
   * 处理支付结果
   */
  public void handlePayResult(ResponseObject<AliPayInfo> result){
    if (!result.success) {
      //提交失败
      ToastUtils.showShort(activity, result.errorMsg);

      // Only this error code also removes the user and closes the activity; any other failure just
      // shows the toast.
      if (result.code.equals("11001")) {
        // 清空用户信息
        activity.removeUser();
        activity.finish();
      }
    } else {
      //提交成功
      final String payInfo = result.result.payInfo;
      // With payType 1 and a null payInfo nothing is started, and payType values other than 1 and
      // 2 also start nothing.
      if (activity.payType == 1 && payInfo != null) {
        Log.d("支付宝", String.valueOf(activity.payType));
        LogUtils.debug(CashRechargeAct.TAG, "支付宝：" + result.result.payInfo);
        // The pay string arrives escaped. For example, a=&quot;1&quot;&amp;b=2 becomes a="1"&b=2.
        String payString = payInfo.replaceAll("&quot;", "\"").replaceAll("&amp;", "&");

        // 必须异步调用
        Thread payThread = new Thread(new AliPayRunnable(this, payString));
        payThread.start();
      } else if (activity.payType == 2) {
        // payFrom is set before the null check, so it changes even when no request is sent.
        WXPayEntryActivity.payFrom = "recharge";
        Log.d("微信", String.valueOf(activity.payType));
        if(payInfo != null){
          LogUtils.debug(CashRechargeAct.TAG, "微信支付：" + result.result.payInfo);
          // Unlike the Alipay path, only &quot; is unescaped here. The JSON is then copied into
          // PayReq field by field.
          String payString = payInfo.replaceAll("&quot;", "\"");
          Log.e("微信", payString);
          // Gson maps the JSON onto WechatPay, whose fields are then copied into the request one
          // by one.
          WechatPay payResult = new Gson().fromJson(payString, WechatPay.class);

          PayReq payRequest = new PayReq();
          payRequest.appId = payResult.appid;
          payRequest.partnerId = payResult.partnerid;
          payRequest.prepayId = payResult.prepayid;
          payRequest.nonceStr = payResult.noncestr;
          payRequest.timeStamp = payResult.timestamp;
          payRequest.packageValue = payResult.packages;
          payRequest.sign = payResult.sign;
          payRequest.extData = payResult.extData;
          activity.wxApi.sendReq(payRequest);
        }
      }
    }
  }
}
