/*
 * Adapts ShopSearchActivity to LocationBar's LocationProvider. When the bar asks for a location,
 * the Baidu listener it supplies is handed to the activity's setLocationListener.
 */
package com.cytadex.android.activitys.shop;

import com.baidu.location.BDLocationListener;
import com.cytadex.android.widget.LocationBar;

class ShopSearchLocationListener implements LocationBar.LocationProvider {
    final ShopSearchActivity activity;

    ShopSearchLocationListener(ShopSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void requestLocation(BDLocationListener mBDLocationListener) {
        activity.setLocationListener(mBDLocationListener);
    }
}
