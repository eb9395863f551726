/*
 * Click listener that only finishes the street picker, so no street result is set.
 */
package com.cytadex.android.views.my;

import android.view.View;

class ChooseStreetCloseListener implements View.OnClickListener {
  final ChooseStreetAct activity;

  ChooseStreetCloseListener(ChooseStreetAct activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.finish();
  }
}
