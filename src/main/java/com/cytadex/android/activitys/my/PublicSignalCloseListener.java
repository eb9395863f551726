/*
 * Click listener that closes PublicSignalActivity by calling finish on the activity passed to its
 * constructor.
 */
package com.cytadex.android.activitys.my;

import android.view.View;

class PublicSignalCloseListener implements View.OnClickListener {
  private final PublicSignalActivity target;

  PublicSignalCloseListener(PublicSignalActivity target) {
    this.target = target;
  }

  @Override
  public void onClick(View view) {
    target.finish();
  }
}
