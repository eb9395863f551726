package com.cytadex.android.activitys;

import android.content.Intent;
import android.view.View;

class MapConfirmListener implements View.OnClickListener {final MapActivity activity;
  
  MapConfirmListener(MapActivity mapActivity)
  {
    activity = mapActivity;
  }
  
  @Override
  public void onClick(View view) {
    // Returns the last tapped point under "MAP_POINT_RESULT" with RESULT_OK (-1). With no tap, it
    // returns RESULT_CANCELED (0).
    if (activity.latLng != null) {
      Intent intent = new Intent();
      intent.putExtra("MAP_POINT_RESULT", activity.latLng);
      activity.setResult(-1, intent);
    } else {
      activity.setResult(0);
    }
    activity.finish();
  }
}
