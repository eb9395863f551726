/*
 * Reads the code typed into the captcha dialog and sends the SMS request with it. An empty entry
 * only shows a toast asking for the code.
 */
package com.cytadex.android.views.my;

import android.view.View;

import com.cytadex.android.widget.toast.ToastUtils;

class NextBankCardSubmitListener implements View.OnClickListener{
    final  NextBankCardAct activity;
    NextBankCardSubmitListener(NextBankCardAct activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        String captcha=activity.captchaDialog.getCode();
        if(captcha.equals("")){
            ToastUtils.showShort(activity,"请输入图片验证码！");
        }else{
            activity.sendSmsCode(captcha);
        }
    }
}
