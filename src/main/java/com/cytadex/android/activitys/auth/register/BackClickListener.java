/*
 * Click listener RegisterActivity sets on its title bar's back button; a tap finishes the
 * activity.
 */
package com.cytadex.android.activitys.auth.register;

import android.view.View;

class BackClickListener implements View.OnClickListener {
  final RegisterActivity activity;
  BackClickListener(RegisterActivity activity) {
    this.activity = activity;
  }
  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
