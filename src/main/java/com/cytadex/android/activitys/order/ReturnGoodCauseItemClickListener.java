/*
 * Handles a pick from the return-cause popup. The cause list depends on the return type shown: the
 * first type uses refundCauseOptions and updateRefundCauseCode, and the second uses
 * returnCauseOptions and updateReturnCauseCode. The position is then stored in pendingImageIndex,
 * and the popup the listener was built with is dismissed.
 */
package com.cytadex.android.activitys.order;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

class ReturnGoodCauseItemClickListener implements AdapterView.OnItemClickListener {
  final ApplyReturnGoodActivity activity;

  final android.widget.PopupWindow window;

  ReturnGoodCauseItemClickListener(ApplyReturnGoodActivity activity, PopupWindow window) {
    this.activity = activity;
    this.window = window;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // If the type text matches neither option, no cause is set, but the position is still recorded
    // and the window is still dismissed.
    if (activity.returnGoodType.getText().equals(activity.returnTypeOptions.get(0))) {
      activity.popListAdapter.setItems(activity.refundCauseOptions);
      activity.returnGoodCause.setText(activity.refundCauseOptions.get(position));
      activity.updateRefundCauseCode();
    } else if (activity.returnGoodType.getText().equals(activity.returnTypeOptions.get(1))) {
      activity.popListAdapter.setItems(activity.returnCauseOptions);
      activity.returnGoodCause.setText(activity.returnCauseOptions.get(position));
      activity.updateReturnCauseCode();
    }
    if (activity.pendingImageIndex != position) {
      activity.pendingImageIndex = position;
    }
    window.dismiss();
  }
}
