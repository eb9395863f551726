package com.cytadex.android.activitys;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class MapConfirmListener implements View.OnClickListener {final MapActivity activity;
  
  MapConfirmListener(MapActivity mapActivity)
  {
    activity = mapActivity;
  }
  
  @Override
  public void onClick(View view) {
    // Returns the last tapped point under "MAP_POINT_RESULT" with RESULT_OK. With no tap, it
    // returns RESULT_CANCELED.
    if (activity.latLng != null) {
      Intent intent = new Intent();
      intent.putExtra("MAP_POINT_RESULT", activity.latLng);
      activity.setResult(Activity.RESULT_OK, intent);
    } else {
      activity.setResult(Activity.RESULT_CANCELED);
    }
    activity.finish();
  }
}
