/*
 * Closes the list activity's confirmDialog when clicked; the null check makes the click do nothing
 * while that field is still null.
 */
package com.cytadex.android.activitys.order;

import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
  final XOrderListActivity activity;

  DismissDialogClickListener(XOrderListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    if(this.activity.confirmDialog != null) {
        this.activity.confirmDialog.dismiss();
    }
  }
}
