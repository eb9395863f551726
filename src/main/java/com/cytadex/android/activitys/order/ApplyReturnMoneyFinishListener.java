/*
 * Click listener that closes the ApplyReturnMoenyActivity it was given by calling finish; it does
 * not debounce clicks.
 */
package com.cytadex.android.activitys.order;

import android.view.View;

class ApplyReturnMoneyFinishListener implements View.OnClickListener {
  final ApplyReturnMoenyActivity activity;

  ApplyReturnMoneyFinishListener(ApplyReturnMoenyActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
