/*
 * Shows GPS points on a Baidu map in view mode, or lets the user choose a location in pick mode.
 * Points come from the intent as either one GPS or a list, and each becomes a text marker. An
 * optional address query is geocoded, using the current city when one is known. The geocoded
 * location is zoomed to and passed to the same click listener that pick mode installs for map
 * taps. The geocoder exists only when a query was given and is destroyed in onDestroy.
 */
package com.cytadex.android.activitys;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.cytadex.android.BaiduActivity;
import com.cytadex.android.R;
import com.cytadex.android.common.CurrentLocation;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.domain.map.GPS;
import com.cytadex.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图
 */
public class MapActivity extends BaiduActivity implements OnGetGeoCoderResultListener {
    /**
     * Intent keys: title text, a single GPS, a GPS list, an address to geocode, a result key, and
     * the mode (MODE_VIEW or MODE_PICK).
     */
    public static final String MAP_TITLE_EXTRA_KEY = "MAP_TITLE_EXTRA";
    public static final String MAP_POINT_EXTRA_KEY = "MAP_POINT_EXTRA";
    public static final String MAP_POINT_LIST_EXTRA_KEY = "MAP_POINT_LIST_EXTRA";
    public static final String MAP_QUERY_EXTRA_KEY = "MAP_QUERY_EXTRA";
    public static final String MAP_POINT_RESULT_KEY = "MAP_POINT_RESULT";
    public static final String MAP_MODEL_KEY = "MAP_MODEL";

    /**
     * MODE_PICK adds a confirm item to the title bar and installs mapClickListener for taps;
     * MODE_VIEW, the default, does neither.
     */
    public static final int MODE_VIEW = 1;
    public static final int MODE_PICK = 2;
    private static final String TAG = MapActivity.class.getSimpleName();
    private GeoCoder geoCoder;
    private List<GPS> points;
    /**
     * Set only when MAP_POINT_EXTRA is present; it makes addMarkers follow each marker with a
     * zoom-12 animation.
     */
    private boolean singlePoint;

    @BindView(R.id.title_bar) TitleBar title_bar;
    int mode = MODE_VIEW;

    private boolean autoZoom = true;
    LatLng latLng;

    /**
     * Created once with the activity and shared: it is installed as the tap listener in pick mode
     * and is also called directly with geocode results.
     */
    private final BaiduMap.OnMapClickListener mapClickListener = new MapClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map);

        if (getIntent().hasExtra(MAP_TITLE_EXTRA_KEY)) {
            getTitleBar().setTitleName(getIntent().getStringExtra(MAP_TITLE_EXTRA_KEY));
        } else {
            getTitleBar().setTitleName("地图");
        }

        title_bar.setOnBackClickListener(new MapCloseListener(this));

        if (getIntent().hasExtra(MAP_MODEL_KEY)) {
            mode = getIntent().getIntExtra(MAP_MODEL_KEY, MODE_VIEW);
        }

        if (getIntent().hasExtra(MAP_POINT_EXTRA_KEY)) {
            points = new ArrayList<>(1);
            points.add((GPS) getIntent().getParcelableExtra(MAP_POINT_EXTRA_KEY));
            singlePoint = true;
        }

        // If both point extras are present, the list replaces the single point, but singlePoint
        // stays true.
        if (getIntent().hasExtra(MAP_POINT_LIST_EXTRA_KEY)) {
            points = getIntent().getParcelableArrayListExtra(MAP_POINT_LIST_EXTRA_KEY);
        }

        if (getIntent().hasExtra(MAP_QUERY_EXTRA_KEY)) {
            geoCoder = GeoCoder.newInstance();
            geoCoder.setOnGetGeoCodeResultListener(this);

            GeoCodeOption option = new GeoCodeOption();

            // The last known location's city narrows the geocode; without a location, only the
            // address is sent.
            BDLocation location = CurrentLocation.getInstance().getLocation();

            if (location != null) {
                option.city(location.getCity());
            }

            option.address(getIntent().getStringExtra(MAP_QUERY_EXTRA_KEY));

            // The request is asynchronous, and its answer arrives in onGetGeoCodeResult.
            geoCoder.geocode(option);
        }

        // points is null when neither point extra was given; addMarkers then draws nothing.
        addMarkers(points);

        if (mode == MODE_PICK) {
            getTitleBar().addTextItem("确定", new MapConfirmListener(this));
            getBaiduMap().setOnMapClickListener(mapClickListener);
        }
    }

    public void addMarkers(List<GPS> points) {
        // Each non-null point becomes a marker whose icon is rendered from a TextView showing the
        // point's text on map_background; null entries are skipped.
        if (points != null && points.size() >= 1) {
            for (int i = 0; i < points.size(); i++) {
                GPS point = points.get(i);

                if (point != null) {
                    LogUtils.debug(TAG, "Maker坐标点 - lat:" + point.lat + ", lon: " + point.lon);
                    Double lat = point.lat;
                    Double lon = point.lon;

                    // A missing coordinate shows a toast and returns from the whole method, so the
                    // remaining points are not drawn.
                    if (lat == null) {
                        ToastUtils.showShort(this, "纬度为空");
                        return;
                    }
                    if (lon == null) {
                        ToastUtils.showShort(this, "经度为空");
                        return;
                    }

                    LatLng position = new LatLng(lat, lon);

                    TextView view = new TextView(this);
                    view.setBackgroundResource(R.drawable.map_background);
                    view.setText(point.text);
                    view.setGravity(Gravity.CENTER);
                    BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(view);

                    MarkerOptions options = new MarkerOptions().position(position).icon(bitmap);

                    getBaiduMap().addOverlay(options);

                    // Every marker animates the camera to zoom 15 on itself, so with several
                    // points the view ends on the last valid one.
                    getBaiduMap().animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(position, 15.0F));

                    // With a single point, a zoom-12 animation to the same position follows the
                    // zoom-15 one.
                    if (singlePoint) {
                        autoZoom = false;
                        zoomTo(position, 12);
                    }
                }
            }
        }
    }

    public void zoomTo(LatLng latLng, int zoom) {
        getBaiduMap().animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(latLng, zoom));
    }

    void showMarker(LatLng position) {
        // Removes every overlay, including markers from addMarkers, and then draws a single pin
        // icon at the position.
        baiduMap.clear();

        MarkerOptions options = new MarkerOptions().
                position(position).
                icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_gcoding));

        getBaiduMap().addOverlay(options);
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
        // On success, zooms to level 12 and handles the location as if it had been tapped; a null
        // result or any error is ignored without feedback.
        if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
            zoomTo(result.getLocation(), 12);
            mapClickListener.onMapClick(result.getLocation());
        }
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        if (reverseGeoCodeResult != null && reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
            zoomTo(reverseGeoCodeResult.getLocation(), 12);
            mapClickListener.onMapClick(reverseGeoCodeResult.getLocation());
        }
    }

    @Override
    protected void onDestroy() {
        // geoCoder is non-null only when a query was made; it is destroyed and cleared before the
        // superclass teardown.
        if (geoCoder != null) {
            geoCoder.destroy();
            geoCoder = null;
        }
        super.onDestroy();
    }

}
