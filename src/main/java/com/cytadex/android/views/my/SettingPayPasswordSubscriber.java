/*
 * Reports the result of setting the pay password. A failed response toasts the server's error and
 * leaves the screen open; success toasts a confirmation and closes the activity.
 */
package com.cytadex.android.views.my;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.Response;

class SettingPayPasswordSubscriber extends LogSubscriber {
  final SettingPayPasswordAct activity;

  SettingPayPasswordSubscriber(SettingPayPasswordAct activity) {
    this.activity = activity;
  }

  @Override
  public void onNext(Object value) {
    handleSettingResult((Response) value);
  }

  public void handleSettingResult(Response response) {
    if (!response.success){
      ToastUtils.showShort(activity, response.errorMsg);
    }else {
      ToastUtils.showShort(activity, "设置支付密码成功！");
      activity.finish();
    }
  }
}
