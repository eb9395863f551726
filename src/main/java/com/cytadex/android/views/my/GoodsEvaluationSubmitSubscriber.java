/*
 * Handles the reply to submitting a goods evaluation: a failure toasts errorMsg and stays, a
 * success closes this screen and opens GoodsEvaluationResultAct.
 */
package com.cytadex.android.views.my;

import android.content.Intent;

import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.Response;
import com.cytadex.android.widget.toast.ToastUtils;

class GoodsEvaluationSubmitSubscriber extends LogSubscriber {
  final GoodsEvaluationAct activity;

  GoodsEvaluationSubmitSubscriber(GoodsEvaluationAct activity) {
      this.activity = activity;
  }

  @Override
  public void onNext(Object o) {
    handleSubmitResponse((Response) o);
  }

  public void handleSubmitResponse(Response response) {
    if (!response.success) {
      ToastUtils.showShort(activity, response.errorMsg);
      return;
    }

    // finish only marks the activity for closing, so the startActivity call after it still uses a
    // live context.
    activity.finish();
    activity.startActivity(new Intent(activity, GoodsEvaluationResultAct.class));
  }
}
