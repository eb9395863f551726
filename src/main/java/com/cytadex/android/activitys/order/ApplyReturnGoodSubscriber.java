/*
 * Handles the server reply to the return-goods application. On failure, errorMsg is shown as a
 * toast. On success, a FlagHolder(true) is posted on the default EventBus, a confirmation toast is
 * shown and the activity is closed.
 */
package com.cytadex.android.activitys.order;

import com.cytadex.android.event.FlagHolder;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.Response;

import org.greenrobot.eventbus.EventBus;

class ApplyReturnGoodSubscriber extends LogSubscriber {
  final ApplyReturnGoodActivity activity;

  ApplyReturnGoodSubscriber(ApplyReturnGoodActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onNext(Object response) {
    handleResponse((Response) response);
  }

  public void handleResponse(Response response) {
    if (!response.success) {
      ToastUtils.showShort(activity, response.errorMsg);
    } else {
      // Posted before finish, so subscribers elsewhere receive the flag even though this screen
      // then closes.
      EventBus.getDefault().post(new FlagHolder(true));
      ToastUtils.showShort(activity, "申请退货退款成功");
      activity.finish();
    }
  }
}
