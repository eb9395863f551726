/*
 * Inflates its layout into itself, binds its street label and shows location results as text. A
 * click asks the provider set through setOnLocationBarProvider for a fix and passes the bar itself
 * as the listener, so the answer comes back to onReceiveLocation. Without a provider a click does
 * nothing.
 */
package com.cytadex.android.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.cytadex.android.R;

import butterknife.ButterKnife;

/**
 * The bar under a shop list that shows where the user is; its refresh button asks the screen's
 * LocationProvider for a new fix, which comes back to onReceiveLocation.
 */
public class LocationBar extends LinearLayout implements BDLocationListener {

    public interface LocationProvider {
        void requestLocation(BDLocationListener listener);
    }

    TextView locationBarStreet;

    private LocationProvider locationProvider;

    public LocationBar(Context context) {
        this(context, null);
    }

    public LocationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.location_bar, this, true);
        ButterKnife.bind(this);
    }

    public void setOnLocationBarProvider(LocationProvider provider) {
        this.locationProvider = provider;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // There are three cases. No location shows the failure text, and a non-empty address shows
        // the address. Otherwise the raw coordinates are shown: latitude 31.2 and longitude 121.4
        // give "31.2,121.4".
        if (location == null) {
            locationBarStreet.setText("定位失败");
        } else if (!TextUtils.isEmpty(location.getAddrStr())) {
            locationBarStreet.setText(location.getAddrStr());
        } else {
            locationBarStreet.setText(location.getLatitude() + "," + location.getLongitude());
        }
    }

    void onClick() {
        if (locationProvider != null) {
            // The in-progress text replaces the old street until the fix arrives.
            locationBarStreet.setText("正在定位...");
            locationProvider.requestLocation(this);
        }
    }
}
