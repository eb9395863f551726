/*
 * Handles the reply to sending the SMS code. On success it closes an open captcha dialog, confirms
 * with a toast and starts the resend countdown. On failure it either asks for a new captcha or
 * shows the error, and it re-enables the code button in both cases.
 */
package com.cytadex.android.views.my;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.Response;

class NextBankCardSendCodeCallback extends LogSubscriber{
    final  NextBankCardAct activity;
    NextBankCardSendCodeCallback(NextBankCardAct activity){
        this.activity=activity;
    }
    @Override
    public void onNext(Object o) {
        this.handleResponse((Response) o);
    }
    public void handleResponse(Response response){
        if (response.success) { // 成功
            if(activity.captchaDialog.isShowing()){
                activity.captchaDialog.dismiss();  //关闭图片验证对话框
            }
            ToastUtils.showShort(activity,"验证码已发送");
            // The countdown disables the button again while it runs, and it starts only after a
            // successful send.
            activity.startCountdown();
        } else { // 异常
            String code=response.code;
            if(response.code!=null){
                // Code 42002 loads a new captcha image and shows the dialog again. Any other
                // code shows the server message.
                if(code.equals("42002")){
                    // Whatever loadCaptcha returns is shown at once, and
                    // NextBankCardCaptchaCallback replaces it when the new image arrives.
                    activity.captchaDialog.showCaptchaBitmap(activity.loadCaptcha());   //刷新图片验证
                    activity.captchaDialog.show();
                }else{
                    ToastUtils.showShort(activity,response.errorMsg);
                }
            }else{
                ToastUtils.showShort(activity,response.errorMsg);
            }
            activity.btnCode.setEnabled(true); // code reset
        }
    }
}
