/*
 * Plain click listener that closes the return-goods activity by calling finish; unlike the
 * binder's listeners, it does not debounce clicks.
 */
package com.cytadex.android.activitys.order;

import android.view.View;

class ApplyReturnGoodFinishListener implements View.OnClickListener {
  final ApplyReturnGoodActivity activity;

  ApplyReturnGoodFinishListener(ApplyReturnGoodActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
