package com.cytadex.android;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Hands Alipay's result string (what = 1) to the paying screen, while it is still there.
 */
class PayResultHandler extends Handler {
    final WeakReference<UDuiPayActivity> activityRef;

    PayResultHandler(UDuiPayActivity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        UDuiPayActivity activity = activityRef.get();
        if (activity != null && msg.what == 1) {
            activity.onAliPayResult((String) msg.obj);
        }
    }
}
