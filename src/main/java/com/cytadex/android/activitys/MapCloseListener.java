/*
 * Closes the MapActivity passed in when the view it is attached to is clicked.
 */
package com.cytadex.android.activitys;

import android.view.View;

class MapCloseListener implements View.OnClickListener {final MapActivity activity;
  
  MapCloseListener(MapActivity mapActivity)
  {
    activity = mapActivity;
  }
  
  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
