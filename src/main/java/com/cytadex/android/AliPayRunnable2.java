/*
 * Runs the Alipay SDK payment for one order string off the main thread. It then posts the SDK's
 * result string to the activity's handler as a message with what set to 1.
 */
package com.cytadex.android;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.cytadex.util.LogUtils;

class AliPayRunnable2 implements Runnable {
    final AliPayCallback owner;
    final String payInfo;

    AliPayRunnable2(AliPayCallback owner, String payInfo) {
        this.owner = owner;
        this.payInfo = payInfo;
    }

    @Override
    public void run() {
        PayTask payTask = new PayTask(this.owner.activity);
        String result = payTask.pay(this.payInfo, true);
        LogUtils.debug(UDuiPayActivity.TAG, result);
        Message message = new Message();
        message.what = 1;
        message.obj = result;
        this.owner.activity.handler.sendMessage(message);
    }
}
