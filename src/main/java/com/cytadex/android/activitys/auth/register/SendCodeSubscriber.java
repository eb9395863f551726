/*
 * Handles the send-SMS-code response for RegisterActivity. Success closes the captcha dialog,
 * shows a toast and starts a one-second countdown stored in countdownSubscription. Failure
 * re-enables the code button and reacts according to the error code.
 */
package com.cytadex.android.activitys.auth.register;

import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.Response;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import com.cytadex.android.widget.toast.ToastUtils;

class SendCodeSubscriber extends LogSubscriber {
    final RegisterActivity activity;

    SendCodeSubscriber(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object object) {
        handleSendCodeResult((Response) object);
    }

    public void handleSendCodeResult(Response result) {
        if (result.success) {
            if (this.activity.loadingDialog.isShowing()) {
                this.activity.loadingDialog.dismiss();
            }
            ToastUtils.showShort(this.activity, "验证码已发送");
            // observeOn the main thread is needed because the countdown subscriber changes views.
            // The stored Subscription gives the activity a handle to cancel the countdown.
            this.activity.countdownSubscription = Observable.interval(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new SendCodeCountdownSubscriber(this));
            return;
        }
        // The button is re-enabled on every failed response so a new request can be made.
        this.activity.btnCode.setEnabled(true);
        if (result.code != null) {
            if (result.code.equals("42005")) {
                ToastUtils.showShort(this.activity, result.errorMsg);
                this.activity.loadingDialog.clearInput();
            } else if (result.code.equals("42002")) {
                // For 42002 a new captcha is loaded and the dialog input is cleared; 42005 only
                // clears the input.
                this.activity.loadCaptcha();
                this.activity.loadingDialog.clearInput();
                ToastUtils.showShort(this.activity, result.errorMsg);
            } else {
                ToastUtils.showShort(this.activity, result.errorMsg);
            }
        } else {
            ToastUtils.showShort(this.activity, result.errorMsg);
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // Stream errors also re-enable the button, after the parent's handling has run.
        this.activity.btnCode.setEnabled(true);
    }
}
