/*
 * Closes the red-package detail activity when the attached view is clicked, with no debouncing or
 * confirmation.
 */
package com.cytadex.android.views.my;

import android.view.View;

class RedPackageInfoCloseListener implements View.OnClickListener {
  final RedPackageInfoAct activity;

  RedPackageInfoCloseListener(RedPackageInfoAct activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
