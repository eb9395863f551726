/*
 * Click listener that finishes the ExpressInfoActivity it holds, closing the express-info screen.
 */
package com.cytadex.android.activitys.order;

import android.view.View;

class ExpressInfoFinishListener implements View.OnClickListener {
  final ExpressInfoActivity activity;

  ExpressInfoFinishListener(ExpressInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
