/*
 * Click listener with the same effect as the first: any click finishes the FeedbackResultAct
 * passed to the constructor.
 */
package com.cytadex.android.activitys.my;

import android.view.View;

class FeedbackResultCloseListener2 implements View.OnClickListener {
    final FeedbackResultAct activity;

    FeedbackResultCloseListener2(FeedbackResultAct target) {
        this.activity = target;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
