/*
 * Item-click listener installed by the order list binder; it passes only the tapped position to
 * the activity's onOrderListItemClick and ignores the row view and ID.
 */
package com.cytadex.android.activitys.order;

import android.view.View;
import android.widget.AdapterView;

class OrderListItemClickListener implements AdapterView.OnItemClickListener {
  final OrderListActivityBinder binder;
  final com.cytadex.android.activitys.order.XOrderListActivity activity;

  OrderListItemClickListener(OrderListActivityBinder binder, com.cytadex.android.activitys.order.XOrderListActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    activity.onOrderListItemClick(position);
  }
}
