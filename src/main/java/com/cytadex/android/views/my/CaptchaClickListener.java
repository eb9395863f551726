/*
 * Reads the image captcha typed into the activity's dialog and requests an auth code with it.
 */
package com.cytadex.android.views.my;

import android.view.View;

import com.cytadex.android.widget.toast.ToastUtils;

class CaptchaClickListener implements View.OnClickListener {
  final ForgetPayPasswordAct activity;

  CaptchaClickListener(ForgetPayPasswordAct activity){this.activity =  activity;}

  @Override
  public void onClick(View v) {
    String captcha = activity.dialog.getCode();
    // An empty entry shows a prompt and sends no request; getCode must not return null here.
    if (captcha.equals("")) {
      ToastUtils.showShort(activity, "请输入图片验证码！");
      return;
    }
    activity.requestAuthCode(captcha);
  }
 }
