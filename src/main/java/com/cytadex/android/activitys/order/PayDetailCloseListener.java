/*
 * Closes the pay-detail screen with RESULT_OK. The result is set before finish so the calling
 * activity receives it.
 */
package com.cytadex.android.activitys.order;

import android.app.Activity;
import android.view.View;

class PayDetailCloseListener implements View.OnClickListener {
  final MallOrderPayDetailActivity activity;

  PayDetailCloseListener(MallOrderPayDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    this.activity.setResult(Activity.RESULT_OK);
    this.activity.finish();
  }
}
