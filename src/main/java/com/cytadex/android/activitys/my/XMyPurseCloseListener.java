/*
 * Click listener that finishes XMyPurseActivity on each click, with no debouncing.
 */
package com.cytadex.android.activitys.my;

import android.view.View;

class XMyPurseCloseListener implements android.view.View.OnClickListener {

  final XMyPurseActivity activity;

  XMyPurseCloseListener(XMyPurseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
