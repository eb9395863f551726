/*
 * Confirm handler for RegisterActivity's captcha dialog, which reads the typed image code and
 * requests an SMS code with it.
 */
package com.cytadex.android.activitys.auth.register;

import android.view.View;

import com.cytadex.android.widget.toast.ToastUtils;

class ImageCodeClickListener implements View.OnClickListener {
  final RegisterActivity activity;
  ImageCodeClickListener(RegisterActivity activity) {
    this.activity = activity;
  }
  @Override
  public void onClick(View view) {
    String textCode = activity.loadingDialog.getCode();
    // An empty entry only shows a toast, and no request is sent.
    if (textCode.equals("")) {
      ToastUtils.showShort(activity, "请输入图片验证码！");
    } else {
      RegisterActivity.callRequestSmsCode(activity, textCode);
    }
  }
}
