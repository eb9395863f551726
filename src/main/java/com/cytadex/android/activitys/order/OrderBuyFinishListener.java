/*
 * Click listener that finishes the OrderBuyActivity it holds, closing the purchase screen.
 */
package com.cytadex.android.activitys.order;

import android.view.View;

class OrderBuyFinishListener implements View.OnClickListener {
  final OrderBuyActivity activity;

  OrderBuyFinishListener(OrderBuyActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
