/*
 * Click listener that closes NickEditActivity by calling finish on the activity it was given.
 */
package com.cytadex.android.activitys.my;

import android.view.View;

class NickEditCloseListener implements View.OnClickListener {
  private final NickEditActivity target;

  NickEditCloseListener(NickEditActivity target) {
    this.target = target;
  }

  @Override
  public void onClick(View view) {
    target.finish();
  }
}
