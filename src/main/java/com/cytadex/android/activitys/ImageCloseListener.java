/*
 * Closes the ImageActivity passed in when the view it is attached to is clicked.
 */
package com.cytadex.android.activitys;

import android.view.View;

class ImageCloseListener implements View.OnClickListener {
  final ImageActivity activity;
  
  ImageCloseListener(ImageActivity imageActivity)
  {
    activity = imageActivity;
  }
  
  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
