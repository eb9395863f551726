/*
 * Click listener that closes MyRedPackageActivity by calling finish on the activity passed to its
 * constructor.
 */
package com.cytadex.android.activitys.my;

import android.view.View;

class MyRedPackageCloseListener implements View.OnClickListener {
  private final MyRedPackageActivity target;

  MyRedPackageCloseListener(MyRedPackageActivity target) {
    this.target = target;
  }

  @Override
  public void onClick(View view) {
    target.finish();
  }
}
