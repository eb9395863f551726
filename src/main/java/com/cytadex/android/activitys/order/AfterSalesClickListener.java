/*
 * Opens AfterSalesListActivity from the order list screen when clicked, then asks the activity to
 * play its right-to-left transition.
 */
package com.cytadex.android.activitys.order;

import android.content.Intent;
import android.view.View;

class AfterSalesClickListener implements View.OnClickListener {
  final XOrderListActivity activity;

  AfterSalesClickListener(XOrderListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    this.activity.startActivity(new Intent(activity, AfterSalesListActivity.class));
    activity.animRightToLeft();
  }
}
