// Stand-in for the Baidu map SDK's BaiduMap (a renderer): keeps the point the map is moved to; markers are not drawn.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class BaiduMap {
    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        boolean onMapPoiClick(MapPoi poi);
    }

    private OnMapClickListener clickListener;
    private LatLng centre;

    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }

    public void addOverlay(MarkerOptions options) {
    }

    public void clear() {
    }

    public void animateMapStatus(MapStatusUpdate update) {
        centre = update.target;
    }

    void tapCentre() {
        if (clickListener != null && centre != null) {
            clickListener.onMapClick(centre);
        }
    }
}
