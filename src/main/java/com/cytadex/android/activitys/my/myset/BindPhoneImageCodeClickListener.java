/*
 * Confirm action of the image-captcha dialog on the phone binding screen: an empty code gets a
 * prompt toast, and any other code is passed to sendPhoneCode to request the SMS code.
 */
package com.cytadex.android.activitys.my.myset;

import android.view.View;

import com.cytadex.android.UDuiApp;
import com.cytadex.android.widget.toast.ToastUtils;

class BindPhoneImageCodeClickListener implements View.OnClickListener {

    final BindUserPhoneActivity activity;

    BindPhoneImageCodeClickListener(BindUserPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String authCode = activity.authDialog.getCode();
        // Only an exact empty string counts as missing, so whitespace is sent as typed, and
        // getCode must not return null because equals would throw.
        if (authCode.equals("")) {
            ToastUtils.showShort(UDuiApp.getInstance(), "请输入图片验证码！");
        } else {
            //已经输入了验证码，再次发送验证
            activity.sendPhoneCode(authCode);
        }
    }
}
