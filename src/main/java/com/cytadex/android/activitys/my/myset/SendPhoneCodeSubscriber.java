/*
 * Handles the reply to a request for an SMS verification code. On success, it closes the
 * image-captcha dialog if it is open, toasts that the code was sent and starts the resend
 * countdown. On failure, it shows errorMsg, with the two special codes also resetting the captcha.
 */
package com.cytadex.android.activitys.my.myset;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.Response;

//获取手机代码的订阅返回
class SendPhoneCodeSubscriber extends LogSubscriber {

    final BindUserPhoneActivity activity;

    SendPhoneCodeSubscriber(BindUserPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object t) {
        handleSendCodeResponse((Response) t);
    }

    /**
     * On failure, codes 42005 and 42002 each clear the typed image code and load a new one, and
     * any other code shows the server message in a toast.
     */
    public void handleSendCodeResponse(Response response) {
        if (!response.success) {
            String code = response.code;
            // A null code gets the same plain toast as an unrecognised code.
            if (code != null) {
                if (code.equals("42005")) {
                    ToastUtils.showShort(activity, response.errorMsg);
                    activity.authDialog.clearInput();
                    activity.loadUserInfo();
                } else if (code.equals("42002")) {
                    // Only 42002 also reloads the bind status, and its toast comes after the
                    // reloads instead of before.
                    activity.loadBindStatus();
                    activity.authDialog.clearInput();
                    activity.loadUserInfo();
                    ToastUtils.showShort(activity, response.errorMsg);
                } else {
                    ToastUtils.showShort(activity, response.errorMsg);
                }
            } else {
                ToastUtils.showShort(activity, response.errorMsg);
            }
        } else {
            //关闭图片验证对话窗
            if (activity.authDialog.isShowing()) {
                activity.authDialog.dismiss();
            }
            //提示发送成功窗口
            ToastUtils.showShort(activity, "验证码已发送");
            //激活倒计时订阅
            activity.startCountdown();
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }
}
