/*
 * Closes XOrderGoodsPayActivity when clicked, with no confirmation step and no request sent first.
 */
package com.cytadex.android.activitys.order;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
  final XOrderGoodsPayActivity activity;

  FinishClickListener(XOrderGoodsPayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    this.activity.finish();
  }
}
