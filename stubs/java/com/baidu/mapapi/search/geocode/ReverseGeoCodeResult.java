// Stand-in for the Baidu map SDK's ReverseGeoCodeResult: the stand-in GeoCoder makes none.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {
    public LatLng getLocation() {
        return null;
    }
}
