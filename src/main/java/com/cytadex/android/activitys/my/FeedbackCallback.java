/*
 * Handles the feedback submit result. Success closes FeedbackAct, opens FeedbackResultAct and
 * plays the right-to-left transition; a failed response or an error shows a replacing toast.
 */
package com.cytadex.android.activitys.my;

import android.app.Dialog;
import android.content.Intent;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponseObject;

class FeedbackCallback extends ProgressSubscriber {
    final FeedbackAct activity;

    FeedbackCallback(FeedbackAct target, Dialog progressDialog) {
        super(progressDialog);
        activity = target;
    }

    @Override
    public void onNext(Object response) {
        onFeedbackResult((ResponseObject <Object>)response);
    }


    public void onFeedbackResult(ResponseObject<Object> response) {
        if (response.success) {
            // finish only marks the activity for closing, so the activity can still launch the
            // result screen on the following lines.
            activity.finish();
            activity.startActivity(new Intent(activity,FeedbackResultAct.class));
            activity.animRightToLeft();
        } else {
            ToastUtils.showReplacing(activity, response.errorMsg);
        }
    }

    @Override
    public void onError(Throwable e) {
        ToastUtils.showReplacing(activity, e.toString());
    }
}
