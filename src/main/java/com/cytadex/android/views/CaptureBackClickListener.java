/*
 * Finishes the capture activity on every click of the view it is attached to.
 */
package com.cytadex.android.views;

import android.view.View;

class CaptureBackClickListener implements View.OnClickListener {
  final CaptureActivity activity;
  CaptureBackClickListener(CaptureActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
