/*
 * Builds an ErrorMessageBody from an event name and message, adds the current time, device id, app
 * version, network type, platform and OS details, and sends it through the system API.
 * PayErrorSubscriber then logs the response. A single instance lives in a nested holder class, so
 * it is created the first time getInstance reads InstanceHolder.
 */
package com.cytadex.android.common;

import android.os.Build;

import com.cytadex.android.UDuiApp;
import com.cytadex.api.ApiClient;
import com.cytadex.domain.ErrorMessageBody;
import com.cytadex.utils.DateUtil;

import rx.schedulers.Schedulers;

/**
 * 支付错误上报器。
 *
 * 负责异步上报支付/充值过程中的错误信息。
 */
public class PayErrorReporter {

    public static final String TYPE_PAYMENT = "payment";
    public static final String TYPE_RECHARGE = "recharge";

    /**
     * The JVM initializes this nested class, and so creates INSTANCE, only when it is first used.
     */
    public static class InstanceHolder {
        public static PayErrorReporter INSTANCE = new PayErrorReporter();
    }

    private PayErrorReporter() {
    }

    public static PayErrorReporter getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * 上报支付/充值错误信息。
     *
     * @param errorEvent  错误事件类型
     * @param errorMessage 错误信息
     */
    public void reportError(String errorEvent, String errorMessage) {
        ErrorMessageBody body = new ErrorMessageBody();
        body.setEvent(errorEvent);
        body.setErrorInfo(errorMessage);
        // The device clock is read when reportError is called, not when the upload runs, and
        // formatted to whole seconds as year-month-day and 24-hour time.
        body.setTime(DateUtil.formatWithPattern(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        // Device id, version name and network code all come from the UDuiApp application instance,
        // so callers need not pass a Context.
        body.setDeviceNo(AppUtils.getDeviceId(UDuiApp.getInstance()));
        body.setAppVersion(AppUtils.getVersionName(UDuiApp.getInstance()));
        body.setNetworkType(AppUtils.getNetworkTypeCode(UDuiApp.getInstance()));
        body.setPlatform("Android");
        body.setPlatformVersion(Build.VERSION.RELEASE);
        body.setTerminal(Build.MODEL);

        // Fire-and-forget: this returns at once and the upload runs on the Schedulers.io()
        // scheduler. The outcome is only logged, with no retry.
        ApiClient.getInstance().getSystemApi()
                .reportError(body)
                .subscribeOn(Schedulers.io())
                .subscribe(new PayErrorSubscriber(this));
    }
}
