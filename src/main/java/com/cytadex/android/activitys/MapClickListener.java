/*
 * Map tap handler that records the tapped point on the MapActivity and, when mode is 2, also shows
 * a marker there.
 */
package com.cytadex.android.activitys;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.model.LatLng;

class MapClickListener implements BaiduMap.OnMapClickListener {
  final MapActivity activity;
  
  MapClickListener(MapActivity mapActivity)
  {
    activity = mapActivity;
  }
  
  @Override
  public boolean onMapPoiClick(MapPoi poi)
  {
    // Returning false means this listener does not consume taps on points of interest.
    return false;
  }
  
  @Override
  public void onMapClick(LatLng point)
  {
    activity.latLng = point;
    if (activity.mode == 2) {
      activity.showMarker(point);
    }
  }
}
