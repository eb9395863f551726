/*
 * Handles a pick from the return-type popup. It shows the chosen type, sets afterSalesType along
 * with a default cause and its reason code, records the position in pendingImageIndex and
 * dismisses the popup.
 */
package com.cytadex.android.activitys.order;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

class ReturnGoodTypeItemClickListener implements AdapterView.OnItemClickListener {
  final ApplyReturnGoodActivity activity;

  final android.widget.PopupWindow window;

  ReturnGoodTypeItemClickListener(ApplyReturnGoodActivity activity, PopupWindow window) {
    this.activity = activity;
    this.window = window;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    activity.returnGoodType.setText(activity.returnTypeOptions.get(position));
    // Example: position 0 matches the first option and gives type 1, the first refund cause and
    // reason 11; any other pick gives type 2, the first return cause and reason 21.
    if (activity.returnGoodType.getText().equals(activity.returnTypeOptions.get(0))) {
      activity.afterSalesType = 1;
      activity.returnGoodCause.setText(activity.refundCauseOptions.get(0));
      activity.afterSalesReason = 11;
    } else {
      activity.afterSalesType = 2;
      activity.returnGoodCause.setText(activity.returnCauseOptions.get(0));
      activity.afterSalesReason = 21;
    }
    if (activity.pendingImageIndex != position) {
      activity.pendingImageIndex = position;
    }
    window.dismiss();
  }
}
