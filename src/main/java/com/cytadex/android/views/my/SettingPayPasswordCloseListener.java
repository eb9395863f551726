/*
 * Closes the pay-password activity when the attached view is clicked, without debouncing or saving
 * any entered input.
 */
package com.cytadex.android.views.my;

import android.view.View;

class SettingPayPasswordCloseListener implements View.OnClickListener {
  final SettingPayPasswordAct activity;

  SettingPayPasswordCloseListener(SettingPayPasswordAct activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
