/*
 * Handles the reply to a send-code request on the forgot-pay-password screen. A failure either
 * opens the captcha dialog or toasts errorMsg, and in both cases re-enables btnCode. A success
 * closes the captcha dialog if it is showing and starts the once-a-second countdown.
 */
package com.cytadex.android.views.my;

import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.Response;
import com.cytadex.android.widget.toast.ToastUtils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

class ForgetPayPasswordSendCodeSubscriber extends LogSubscriber {
    final ForgetPayPasswordAct activity;

    ForgetPayPasswordSendCodeSubscriber(ForgetPayPasswordAct activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        handleSendCodeResponse((Response) o);
    }

    public void handleSendCodeResponse(Response response) {
        if (response.success == false) {
            String result = response.code;
            if (response.code!=null) {
                // Only code 42002 opens the dialog, first filled with whatever loadCaptcha returns
                // at once; a null code or any other code just toasts.
                if (result.equals("42002")) {
                    activity.dialog.showCaptchaBitmap(activity.loadCaptcha());
                    activity.dialog.show();
                } else {
                    ToastUtils.showShort(activity, response.errorMsg);
                }
            } else {
                ToastUtils.showShort(activity, response.errorMsg);
            }
            activity.btnCode.setEnabled(true);
            return;
        }
        if (activity.dialog.isShowing()) {
            activity.dialog.dismiss();
        }
        ToastUtils.showShort(activity, "验证码已发送");
        // The Subscription is kept on the activity so the countdown can stop itself, and observeOn
        // moves the ticks to the main thread, where btnCode is changed.
        activity.subscription = Observable.interval(1,
                TimeUnit.SECONDS).
                observeOn(AndroidSchedulers.mainThread()).subscribe(activity.countDownSubscriber);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // A transport error also re-enables btnCode, so a code can be requested again.
        activity.btnCode.setEnabled(true);
    }
}
