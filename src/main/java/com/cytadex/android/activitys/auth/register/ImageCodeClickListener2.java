package com.cytadex.android.activitys.auth.register;

import android.view.View;

import com.cytadex.android.widget.toast.ToastUtils;

class ImageCodeClickListener2 implements View.OnClickListener {
    final RegisterOneTypeActivity activity;

    ImageCodeClickListener2(RegisterOneTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String code = this.activity.loadingDialog.getCode();
        // Empty input is rejected with a toast; any other text, whitespace included, goes to
        // requestSmsCode.
        if (code.equals("")) {
            ToastUtils.showShort(this.activity, "请输入图片验证码！");
        } else {
            RegisterOneTypeActivity.callRequestSmsCode(this.activity, code);
        }
    }
}
