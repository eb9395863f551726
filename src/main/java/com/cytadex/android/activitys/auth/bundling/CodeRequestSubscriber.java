/*
 * Handles the reply to an SMS code request from BundlingPhoneTwoActivity.requestCode. On failure
 * it enables the send button again and, depending on the error code, opens CaptchaDialog so the
 * user can retry with a captcha. On success it closes any open dialog and starts a
 * CodeCountdownSubscriber on a one-second interval. The countdown is stored in activity.codeTimer
 * so the activity can stop it in onDestroy.
 */
package com.cytadex.android.activitys.auth.bundling;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.Response;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 获取动态码
 */
class CodeRequestSubscriber extends LogSubscriber<Response> {
    final BundlingPhoneTwoActivity activity;

    CodeRequestSubscriber(BundlingPhoneTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Response resp) {
        onCodeResponse(resp);
    }

    public void onCodeResponse(Response resp) {
        // Any failure re-enables the send button. Code 42005 shows the captcha carried in
        // errorMsg, and 42002 fetches a new image captcha. Other codes show the error message.
        if (!resp.success) {
            activity.registerBtnCode.setEnabled(true);
            String code = resp.code;
            // A null code skips the captcha cases and only shows the error message.
            if (code != null) {
                if (code.equals("42005")) {
                    activity.captchaDialog.showBase64Captcha(resp.errorMsg);
                    activity.captchaDialog.show();
                } else if (code.equals("42002")) {
                    activity.loadImageCode();
                    activity.captchaDialog.show();
                    ToastUtils.showShort(activity, resp.errorMsg);
                } else {
                    ToastUtils.showShort(activity, resp.errorMsg);
                }
            } else {
                ToastUtils.showShort(activity, resp.errorMsg);
            }
        } else {
            // The dialog is open only when this request was a captcha retry, so a successful send
            // closes it.
            if (activity.captchaDialog.isShowing()) activity.captchaDialog.dismiss();
            ToastUtils.showShort(activity, "验证码已发送");
            // The subscriber passes itself as parent, and the countdown reaches the activity
            // through it.
            activity.codeTimer = Observable.interval(1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CodeCountdownSubscriber(this));
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // Network or parsing errors arrive here instead of in onNext, so the button is enabled
        // again after the base class handling.
        activity.registerBtnCode.setEnabled(true);
    }
}
