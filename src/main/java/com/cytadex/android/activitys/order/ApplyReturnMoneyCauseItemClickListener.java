/*
 * Handles a pick from the cause popup list. It shows the chosen text, maps it to a numeric
 * afterSalesReason, records the position in lastSelectedIndex and dismisses the popup.
 */
package com.cytadex.android.activitys.order;

import android.view.View;
import android.widget.AdapterView;

class ApplyReturnMoneyCauseItemClickListener implements AdapterView.OnItemClickListener {
  final ApplyReturnMoenyActivity activity;

  ApplyReturnMoneyCauseItemClickListener(ApplyReturnMoenyActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    activity.returnmoenyGoodCause.setText(activity.causes.get(position));
    // The code comes from matching the shown text against causes 0, 1 and 2, which give 11, 12 and
    // 13; any other text gives 14. Example: position 1 shows causes.get(1) and yields 12. If two
    // causes have the same text, the first match wins.
    if (activity.returnmoenyGoodCause.getText().equals(activity.causes.get(0))) {
      activity.afterSalesReason = 11;
    } else if (activity.returnmoenyGoodCause.getText().equals(activity.causes.get(1))) {
      activity.afterSalesReason = 12;
    } else if (activity.returnmoenyGoodCause.getText().equals(activity.causes.get(2))) {
      activity.afterSalesReason = 13;
    } else {
      activity.afterSalesReason = 14;
    }
    android.util.Log.e("res", activity.afterSalesReason + "");
    if (activity.lastSelectedIndex != position) {
      activity.lastSelectedIndex = position;
    }
    activity.popupWindow.dismiss();
  }
}
