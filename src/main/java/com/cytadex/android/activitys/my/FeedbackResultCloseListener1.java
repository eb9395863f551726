/*
 * Click listener that closes the FeedbackResultAct it was built with by calling finish on it.
 */
package com.cytadex.android.activitys.my;

import android.view.View;

class FeedbackResultCloseListener1 implements View.OnClickListener {
    final FeedbackResultAct activity;

    FeedbackResultCloseListener1(FeedbackResultAct target) {
        this.activity = target;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
