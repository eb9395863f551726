/*
 * Click listener that closes ShowImagesActivity by calling finish on each click, with no
 * debouncing.
 */
package com.cytadex.android.activitys.my;

import android.view.View;

class ShowImagesCloseListener implements android.view.View.OnClickListener {

  final ShowImagesActivity activity;

  ShowImagesCloseListener(ShowImagesActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
