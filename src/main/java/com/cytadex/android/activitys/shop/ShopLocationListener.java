package com.cytadex.android.activitys.shop;

import com.baidu.location.BDLocationListener;
import com.cytadex.android.widget.LocationBar;

/**
 * Lets the location bar ask for a fix through the main activity, which reports to the
 * given listener.
 */
class ShopLocationListener implements LocationBar.LocationProvider {
    final ShopFragment fragment;

    ShopLocationListener(ShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void requestLocation(BDLocationListener listener) {
        fragment.getMainActivity().requestLocation(listener);
    }
}
