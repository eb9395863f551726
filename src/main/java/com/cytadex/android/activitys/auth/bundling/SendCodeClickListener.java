/*
 * Confirm handler for CaptchaDialog. It sends the SMS code request again, this time with the
 * captcha the user typed.
 */
package com.cytadex.android.activitys.auth.bundling;

import android.view.View;

import com.cytadex.android.widget.toast.ToastUtils;

/***
 * 获取动态码
 *
 **/
class SendCodeClickListener implements View.OnClickListener {
    final BundlingPhoneTwoActivity activity;

    SendCodeClickListener(BundlingPhoneTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String code = activity.captchaDialog.getCode();
        // An empty captcha shows a toast and sends nothing. Otherwise requestCode runs again, and
        // CodeRequestSubscriber handles the new reply.
        if (code.equals("")) {
            ToastUtils.showShort(activity, "请输入图片验证码！");
        } else {
            activity.requestCode(code);
        }
    }
}
