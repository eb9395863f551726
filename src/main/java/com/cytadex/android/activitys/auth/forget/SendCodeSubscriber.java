/*
 * Handles the send-code Response on ForgetPasswordActivity. A failure re-enables btnCode and picks
 * a reaction by response.code. Success dismisses the captcha dialog if it is open, shows a toast,
 * and starts a one-second interval. SendCodeCountdownSubscriber turns that interval into the
 * resend countdown, and the Subscription is stored in countdownSubscription. onError also
 * re-enables btnCode after the LogSubscriber handling.
 */
package com.cytadex.android.activitys.auth.forget;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.Response;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

class SendCodeSubscriber extends LogSubscriber {
    final ForgetPasswordActivity activity;

    SendCodeSubscriber(ForgetPasswordActivity target) {
        activity = target;
    }

    @Override
    public void onNext(Object o) {
        handleSendCodeResponse((Response) o);
    }

    public void handleSendCodeResponse(Response response) {
        if (!response.success) {//发送失败
            // The button is re-enabled before the code is checked, so the user can retry whatever
            // the failure was.
            activity.btnCode.setEnabled(true);
            String code = response.code;
            if (code != null) {
                // 42005 reopens the captcha dialog with the server text; 42002 reloads the captcha
                // image, then shows the dialog. Other codes show the server message.
                if (code.equals("42005")) {
                    ToastUtils.showShort(activity, response.errorMsg);
                    activity.loadingDialog.show();
                } else if (code.equals("42002")) {
                    activity.loadCaptcha();
                    activity.loadingDialog.show();
                    ToastUtils.showShort(activity, response.errorMsg);
                } else {
                    ToastUtils.showShort(activity, response.errorMsg);
                }
            } else {
                ToastUtils.showShort(activity, response.errorMsg);
            }
        } else {//发送成功
            if (activity.loadingDialog.isShowing()) {
                activity.loadingDialog.dismiss();
            }
            ToastUtils.showShort(activity, "验证码已发送");
            // In RxJava 1, interval emits on a computation scheduler, so observeOn moves the ticks
            // to the main thread where the button can be changed.
            activity.countdownSubscription = Observable.interval(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new SendCodeCountdownSubscriber(this));
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // Errors get the same re-enable as a failed response, so the button is not left disabled.
        activity.btnCode.setEnabled(true);
    }
}
