/*
 * Plain click listener that closes SetLoginPassActivity; with no debouncing, each tap calls
 * finish.
 */
package com.cytadex.android.activitys.auth.forget;

import android.view.View;

class SetLoginPassFinishListener implements View.OnClickListener {
  final SetLoginPassActivity activity;
  SetLoginPassFinishListener(SetLoginPassActivity activity) {
    this.activity = activity;
  }
  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
