/*
 * Base for screens that need position fixes. It initialises the Baidu map SDK on each creation and
 * shares one lazily built LocationHelper across requestLocation and stopLocation calls.
 */
package com.cytadex.android;

import android.os.Bundle;

import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.SDKInitializer;
import com.cytadex.android.common.LocationHelper;

public abstract class LocationActivity extends UDuiActivity {
    private LocationHelper locationHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SDKInitializer.initialize(getApplicationContext());
    }

    /**
     * 请求定位服务
     */
    public void requestLocation(BDLocationListener locationListener) {
        if (locationHelper == null) {
            locationHelper = new LocationHelper(getApplicationContext());
        }
        locationHelper.registerListener(locationListener);

        // A missing from extra counts as 0 and installs the default option, and 1 re-applies the
        // helper's current option. Any other value leaves the option as it is.
        int from = getIntent().getIntExtra("from", 0);
        if (from == 0) {
            locationHelper.setOption(locationHelper.createDefaultOption());
        } else if (from == 1) {
            locationHelper.setOption(locationHelper.getOption());
        }

        // Locating starts only once; later calls just add their listener.
        if (!locationHelper.isStarted()) {
            locationHelper.startLocating();
        }
    }

    /**
     * 停止定位
     */
    public void stopLocation(BDLocationListener locationListener) {
        if (locationHelper != null) {
            // Stops the helper outright after removing this one listener.
            locationHelper.unregisterListener(locationListener);
            locationHelper.stopLocating();
        }
    }
}
