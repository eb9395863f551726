/*
 * Runs the Alipay payment call off the main thread and passes the raw result string to the
 * recharge activity's payHandler as a message.
 */
package com.cytadex.android.views.my;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.cytadex.util.LogUtils;

class AliPayRunnable implements Runnable {
  final  RechargePayCallback  callback;
  final  String  payInfo;

  AliPayRunnable(RechargePayCallback callback, String payInfo) {
    this.callback = callback;
    this.payInfo = payInfo;
  }

  @Override
  public void run() {
    // 构造PayTask 对象
    PayTask alipay = new PayTask(callback.activity);
    // 调用支付接口，获取支付结果
    String result = alipay.pay(payInfo,true);
    LogUtils.debug(CashRechargeAct.TAG, result);

    // The handler receives what = 1 as the message code, and the result string travels in obj.
    Message msg = new Message();
    msg.what = 1;
    msg.obj = result;
    callback.activity.payHandler.sendMessage(msg);
  }
}
