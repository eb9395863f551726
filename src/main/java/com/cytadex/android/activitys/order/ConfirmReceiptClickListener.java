/*
 * Confirms receipt of one order from the list screen: it hands the order to the activity's
 * confirmOrder, then closes confirmDialog.
 */
package com.cytadex.android.activitys.order;

import android.view.View;

import com.cytadex.domain.order.Order;

class ConfirmReceiptClickListener implements View.OnClickListener {
  final XOrderListActivity activity;
  final Order order;

  ConfirmReceiptClickListener(XOrderListActivity activity, Order order) {
    this.activity = activity;
    this.order = order;
  }

  @Override
  public void onClick(View view) {
    this.activity.confirmOrder(order);
    this.activity.confirmDialog.dismiss();
  }
}
