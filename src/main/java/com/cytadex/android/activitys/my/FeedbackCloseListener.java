/*
 * Click listener that closes the feedback screen by calling finish on the FeedbackAct passed to
 * its constructor.
 */
package com.cytadex.android.activitys.my;

import android.view.View;

class FeedbackCloseListener implements View.OnClickListener {
  private final FeedbackAct target;

  FeedbackCloseListener(FeedbackAct target) {
    this.target = target;
  }

  @Override
  public void onClick(View view) {
    target.finish();
  }
}
