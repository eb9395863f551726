/*
 * Base for map screens that finds the layout's map_view once and caches it and its map. It
 * forwards resume, pause and destroy to the map after the parent's own handling, and does nothing
 * when the layout has no such view.
 */
package com.cytadex.android;

import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;

public abstract class BaiduActivity extends LocationActivity {

  protected MapView mapView;
  protected BaiduMap baiduMap;

  public static final int DEFAULT_ZOOM = 12;


  public MapView getMapView() {
    if (mapView == null) {
      View v = findViewById(R.id.map_view);
      if (v != null) {
        mapView = (MapView) v;
      }
    }
    return mapView;
  }

  /**
   * The my-location layer is switched on only when the map is first fetched. A missing view leaves
   * the map null, so the lookup is retried on the next call.
   */
  public BaiduMap getBaiduMap() {
    if (baiduMap == null) {
      baiduMap = getMapView() != null ? getMapView().getMap() : null;
      if (baiduMap != null) {
        baiduMap.setMyLocationEnabled(true);
      }
    }
    return baiduMap;
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (getMapView() != null) {
      getMapView().onDestroy();
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    if (getMapView() != null) {
      getMapView().onResume();
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    if (getMapView() != null) {
      getMapView().onPause();
    }
  }
}
