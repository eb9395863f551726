/*
 * Handles the reply to a pay-password change for ForgetPayPasswordAct. A failure shows the
 * server's error and keeps the screen open for another try. Success shows a confirmation toast and
 * finishes the activity.
 */
package com.cytadex.android.views.my;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.Response;

class ForgetPayPasswordSubscriber extends LogSubscriber{
  final ForgetPayPasswordAct activity;

  ForgetPayPasswordSubscriber(ForgetPayPasswordAct activity) {
    this.activity =  activity;
  }


  @Override
  public void onNext(Object o) {
    handlePasswordResponse((Response)o);
  }

  public void handlePasswordResponse(Response response) {
    if (!response.success) {
      ToastUtils.showShort(activity, response.errorMsg);
      return ;
    }
    ToastUtils.showShort(activity, "支付密码已修改！");
    activity.finish();
  }
}
