/*
 * Click listener that opens XMyPurseListActivity from the purse screen and then calls the
 * activity's animRightToLeft.
 */
package com.cytadex.android.activitys.my;

import android.content.Intent;
import android.view.View;

class XMyPurseListListener implements android.view.View.OnClickListener {

  final XMyPurseActivity activity;

  XMyPurseListListener(XMyPurseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.startActivity(new Intent(activity, XMyPurseListActivity.class));
    activity.animRightToLeft();
  }
}
