/*
 * Opens MapActivity with markers for the shops currently visible in the fragment's list. Nothing
 * happens when the adapter is missing or empty, the pull-to-refresh view is missing, or a refresh
 * is in progress. Visible list positions become adapter indexes by subtracting the header count,
 * and the last index is capped to the adapter's size. Each shop with usable coordinates becomes a
 * GPS point labelled with the shop name.
 */
package com.cytadex.android.activitys.shop;

import android.content.Intent;
import android.view.View;

import com.cytadex.android.activitys.MapActivity;
import com.cytadex.domain.map.GPS;
import com.cytadex.domain.search.SearchShopModule;

import java.util.ArrayList;
import java.util.List;

class ShopListMapClickListener implements View.OnClickListener {
    final ShopFragment fragment;

    ShopListMapClickListener(ShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        List<SearchShopModule> halfShopModule = new ArrayList<>();
        if (fragment.listAdapter != null && fragment.listAdapter.getItems() != null && !fragment.listAdapter.getItems().isEmpty() && fragment.mShopListView != null) {
            if (!fragment.mShopListView.isRefreshing()) {
                //收集屏幕上可见的店铺
                int headerCount = fragment.listView.getHeaderViewsCount();
                // With three headers and visible positions 1 to 9, firstPosition is clamped from
                // -2 to 0 and lastPosition is 6, so header rows never produce negative indexes.
                int firstPosition = Math.max(fragment.listView.getFirstVisiblePosition() - headerCount, 0);
                int lastPosition = fragment.listView.getLastVisiblePosition() - headerCount;
                final int count = fragment.listAdapter.getCount();
                // When lastPosition reaches past the adapter, the second loop stops at count - 1
                // instead; with count 5 and lastPosition 6, indexes firstPosition through 4 are
                // read.
                if (count > lastPosition) {
                    for (int i = firstPosition; i <= lastPosition; i++) {
                        halfShopModule.add(fragment.listAdapter.getItem(i));
                    }
                } else {
                    for (int i = firstPosition; i < count; i++) {
                        halfShopModule.add(fragment.listAdapter.getItem(i));
                    }
                }
                ArrayList<GPS> points = new ArrayList<>();
                if (!halfShopModule.isEmpty()) {
                    for (SearchShopModule shop : halfShopModule) {
                        // A shop is skipped when either coordinate is null or its integer part is
                        // zero or negative, so a latitude of 0.5 is dropped just like 0.
                        if (shop.lat == null || shop.lng == null || shop.lat.intValue() <= 0 || shop.lng.intValue() <= 0)
                            continue;
                        GPS gps = new GPS();
                        gps.lon = shop.lng.doubleValue();
                        gps.lat = shop.lat.doubleValue();
                        gps.text = shop.name;
                        points.add(gps);
                    }
                }
                // The map opens even when no shop qualified, with an empty point list.
                Intent intent = new Intent(fragment.getContext(), MapActivity.class);
                intent.putParcelableArrayListExtra("MAP_POINT_LIST_EXTRA", points);
                fragment.startActivity(intent);
            }
        }
    }
}
