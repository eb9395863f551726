/*
 * Reads the captcha text from the loadingDialog of ForgetPasswordOneTypeActivity. It shows a toast
 * prompt when the text is empty; otherwise it passes the text to requestPhoneCode.
 */
package com.cytadex.android.activitys.auth.forget;

import android.view.View;

import com.cytadex.android.widget.toast.ToastUtils;

class OneTypeImageCodeClickListener implements View.OnClickListener {
    final ForgetPasswordOneTypeActivity activity;

    OneTypeImageCodeClickListener(ForgetPasswordOneTypeActivity target) {
        activity = target;
    }

    @Override
    public void onClick(View v) {
        String code = activity.loadingDialog.getCode();
        if (code.equals("")) {
            ToastUtils.showShort(activity, "请输入图片验证码！");
        } else {
            activity.requestPhoneCode(code);
        }
    }
}
