/*
 * Shows the shops currently on screen in the shop-type list on a map. This runs only when the
 * adapter has items and the list is not refreshing; otherwise the click does nothing. It turns the
 * visible list rows into adapter indexes and collects those shops. Each shop with usable
 * coordinates becomes a GPS point labelled with the shop's name, and the map screen starts with
 * those points.
 */
package com.cytadex.android.views.home;

import android.content.Intent;
import android.view.View;

import com.cytadex.android.activitys.MapActivity;
import com.cytadex.domain.map.GPS;
import com.cytadex.domain.search.SearchShopModule;

import java.util.ArrayList;
import java.util.List;

class TypeShowOnMapListener implements View.OnClickListener {
    final TypeNewDetailActivity activity;

    TypeShowOnMapListener(TypeNewDetailActivity typeNewDetailActivity) {
        this.activity = typeNewDetailActivity;
    }

    @Override
    public void onClick(View view) {
        List visibleShops = new ArrayList();
        if (this.activity.shopAdapter != null) {
            List items = this.activity.shopAdapter.getItems();
            if (items != null && !items.isEmpty() && this.activity.typeListView != null && !this.activity.typeListView.isRefreshing()) {
                // Collect the shops currently visible in the list
                int headerCount = this.activity.listView.getHeaderViewsCount();
                // Visible rows include headers, so subtracting the header count gives adapter
                // indexes, and a negative start is raised to 0. With one header and rows 0 to 5
                // visible, shops 0 to 4 are taken.
                int firstVisiblePosition = Math.max(this.activity.listView.getFirstVisiblePosition() - headerCount, 0);
                int lastVisiblePosition = this.activity.listView.getLastVisiblePosition() - headerCount;
                int count = this.activity.shopAdapter.getCount();
                // The last visible row can lie beyond the adapter's items, so when count does not
                // exceed lastVisiblePosition the loop stops at count instead.
                if (count > lastVisiblePosition) {
                    while (firstVisiblePosition <= lastVisiblePosition) {
                        visibleShops.add(this.activity.shopAdapter.getItem(firstVisiblePosition));
                        firstVisiblePosition++;
                    }
                } else {
                    while (firstVisiblePosition < count) {
                        visibleShops.add(this.activity.shopAdapter.getItem(firstVisiblePosition));
                        firstVisiblePosition++;
                    }
                }
                List mapPoints = new ArrayList();
                if (!(visibleShops == null || visibleShops.isEmpty())) {
                    for (SearchShopModule searchShopModule : (List<SearchShopModule>) visibleShops) {
                        if (!(searchShopModule.lat == null || searchShopModule.lng == null)) {
                            // intValue truncates, so a coordinate such as 0.5 counts as 0 and that
                            // shop is left off the map; only positive integer parts pass.
                            if (searchShopModule.lat.intValue() > 0 && searchShopModule.lng.intValue() > 0) {
                                GPS gps = new GPS();
                                gps.lon = searchShopModule.lng.doubleValue();
                                gps.lat = searchShopModule.lat.doubleValue();
                                gps.text = searchShopModule.name;
                                mapPoints.add(gps);
                            }
                        }
                    }
                }
                Intent intent = new Intent(this.activity, MapActivity.class);
                intent.putParcelableArrayListExtra("MAP_POINT_LIST_EXTRA", (ArrayList) mapPoints);
                this.activity.startActivity(intent);
            }
        }
    }
}
