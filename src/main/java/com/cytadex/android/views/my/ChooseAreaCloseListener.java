/*
 * Click listener that only finishes the area picker, without setting a result.
 */
package com.cytadex.android.views.my;

import android.view.View;

class ChooseAreaCloseListener implements View.OnClickListener {
  final ChooseAreaAct activity;

  ChooseAreaCloseListener(ChooseAreaAct activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.finish();
  }
}
