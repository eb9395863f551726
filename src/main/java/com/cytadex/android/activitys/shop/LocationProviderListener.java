/*
 * Serves as the location bar's provider for ShopListActivity: each location request just hands the
 * bar's listener to the activity's setLocationListener.
 */
package com.cytadex.android.activitys.shop;

import com.baidu.location.BDLocationListener;
import com.cytadex.android.widget.LocationBar;

class LocationProviderListener implements LocationBar.LocationProvider{
  final ShopListActivity activity;

  LocationProviderListener(ShopListActivity activity){
    this.activity=activity;
  }
  @Override
  public void requestLocation(BDLocationListener locationListener) {
    activity.setLocationListener(locationListener);
  }
}
