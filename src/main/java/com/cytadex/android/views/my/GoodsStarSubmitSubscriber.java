/*
 * Handles the star-rating submission reply: a failure toasts errorMsg and keeps the screen; a
 * success posts a FlagHolder(true) event, opens GoodsEvaluationResultAct with a right-to-left
 * animation and closes this screen.
 */
package com.cytadex.android.views.my;

import android.content.Intent;

import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.Response;
import com.cytadex.android.event.FlagHolder;
import com.cytadex.android.widget.toast.ToastUtils;

class GoodsStarSubmitSubscriber extends LogSubscriber {
  final GoodsStarEvaluationAct activity;

  GoodsStarSubmitSubscriber(GoodsStarEvaluationAct activity) {
      this.activity = activity;
  }

  @Override
  public void onNext(Object o) {
      handleStarSubmitResponse((Response) o);
  }

  public void handleStarSubmitResponse(Response response) {
      if (!response.success) {
          ToastUtils.showShort(activity, response.errorMsg);
          return;
      }

      // Posted on the default EventBus before navigating, so subscribers learn of the submission
      // while this screen closes.
      org.greenrobot.eventbus.EventBus.getDefault().post(new FlagHolder(true));

      activity.startActivity(new Intent(activity, GoodsEvaluationResultAct.class));
      activity.animRightToLeft();
      activity.finish();
  }
}
