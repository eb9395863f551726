/*
 * Closes the list activity's cancelDialog when clicked, and does nothing while that field is null,
 * so an early tap cannot throw.
 */
package com.cytadex.android.activitys.order;

import android.view.View;

class DismissPickerClickListener implements View.OnClickListener {
  final XOrderListActivity activity;

  DismissPickerClickListener(XOrderListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    if(this.activity.cancelDialog != null) {
        this.activity.cancelDialog.dismiss();
    }
  }
}
