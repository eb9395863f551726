/*
 * Finishes the held MyActivitiesList on click.
 */
package com.cytadex.android.activitys.my;

import android.view.View;

class MyActivitiesCloseClickListener implements View.OnClickListener {
  final MyActivitiesList activity;

  MyActivitiesCloseClickListener(MyActivitiesList activity) {
    this.activity = activity;
  }

  /**
   * This is a plain OnClickListener, so repeated taps are not debounced.
   */
  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
