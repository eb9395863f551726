/*
 * Reacts to a bank card binding reply for BindBankCardAct: a failure toasts the server's errorMsg
 * and keeps the screen open, a success toasts a confirmation and closes it.
 */
package com.cytadex.android.views.my;

import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.Response;
import com.cytadex.android.widget.toast.ToastUtils;

class BindBankCardSubscriber extends LogSubscriber {
  final BindBankCardAct activity;

  BindBankCardSubscriber(BindBankCardAct activity) {
      this.activity = activity;
  }

  @Override
  public void onNext(Object o) {
    handleBindResponse((Response) o);
  }

  public void handleBindResponse(Response response) {
    if (!response.success) {
      ToastUtils.showShort(activity, response.errorMsg);
      return;
    }

    ToastUtils.showShort(activity, "绑定银行卡成功！");
    activity.finish();
  }
}
