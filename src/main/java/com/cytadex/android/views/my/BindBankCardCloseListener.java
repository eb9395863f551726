/*
 * Click listener that finishes the activity passed to its constructor whenever the view it is
 * attached to is clicked.
 */
package com.cytadex.android.views.my;

import android.view.View;

// Closes the activity.
class BindBankCardCloseListener implements View.OnClickListener {

  private final BindBankCardAct activity;

  BindBankCardCloseListener(BindBankCardAct activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    activity.finish();
  }
}
