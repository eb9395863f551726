/*
 * On click, reads the captcha text from the activity's loadingDialog. An empty entry shows a toast
 * asking for the image code; otherwise the text is passed to requestCode.
 */
package com.cytadex.android.activitys.auth.forget;

import android.view.View;

import com.cytadex.android.widget.toast.ToastUtils;

class ImageCodeClickListener implements View.OnClickListener {
    final ForgetPasswordActivity activity;

    ImageCodeClickListener(ForgetPasswordActivity target) {
        activity = target;
    }

    @Override
    public void onClick(View v) {
        String code = activity.loadingDialog.getCode();
        if (code.equals("")) {
            ToastUtils.showShort(activity, "请输入图片验证码！");
        } else {
            activity.requestCode(code);
        }
    }
}
