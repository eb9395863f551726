/*
 * Collects the rows currently visible in ShopListActivity's list and opens MapActivity with their
 * coordinates. Nothing happens when the adapter or pull-to-refresh view is null, the items are
 * null or empty, or a refresh is running. Visible list positions are turned into adapter indexes
 * and those items copied. Items whose latitude and longitude have positive integer parts become
 * GPS points carrying the shop name, sent as the "MAP_POINT_LIST_EXTRA" parcelable list.
 */
package com.cytadex.android.activitys.shop;

import android.content.Intent;
import android.view.View;

import com.cytadex.android.activitys.MapActivity;
import com.cytadex.domain.map.GPS;
import com.cytadex.domain.search.SearchShopModule;

import java.util.ArrayList;
import java.util.List;

class MapClickListener implements View.OnClickListener {
  final ShopListActivity activity;

  MapClickListener(ShopListActivity activity){
    this.activity = activity;
  }
  @Override
  public void onClick(View view) {
      // 1. 获取搜索结果的数据
      List<SearchShopModule> resultList = new ArrayList<>();
      if (activity.adapter != null) {
        List<SearchShopModule> items = activity.adapter.getItems();
        // 2. 获取item
        if (items != null && !items.isEmpty() && activity.mShopListView!=null && !activity.mShopListView.isRefreshing()) {
          int headerCount = activity.listView.getHeaderViewsCount();
          // Clamped to 0 so a visible header row does not yield a negative adapter index.
          int firstVisiblePosition = Math.max(activity.listView.getFirstVisiblePosition() - headerCount, 0);
          int lastVisiblePosition = activity.listView.getLastVisiblePosition() - headerCount;
          int count = activity.adapter.getCount();
          // List positions less the header rows are adapter indexes. For example, one header, first
          // 2 and last 6 take items 1 to 5; the range never runs past count - 1.
          if (count > lastVisiblePosition) {
            for (int i = firstVisiblePosition; i <= lastVisiblePosition; i++) {
              // 3. 获取可见的item，装入列表中
              resultList.add(activity.adapter.getItem(i));
            }
          } else {
            for (int i = firstVisiblePosition; i < count; i++) {
              // 3. 获取可见的item，装入列表中
              resultList.add(activity.adapter.getItem(i));
            }
          }

          ArrayList<GPS> gpsList = new ArrayList<GPS>();
          if (!resultList.isEmpty()) {
            for (SearchShopModule r : resultList) {
              // intValue truncates, so a coordinate such as 0.5 or any negative value fails the
              // test and that item is left off the map.
              if (r.lat != null && r.lng != null && r.lat.intValue() > 0 && r.lng.intValue() > 0) {
                GPS gps = new GPS();
                gps.lon = r.lng.doubleValue();
                gps.lat = r.lat.doubleValue();
                gps.text = r.name;
                gpsList.add(gps);
              }
            }
          }

          Intent intent = new Intent(activity, MapActivity.class);
          intent.putParcelableArrayListExtra("MAP_POINT_LIST_EXTRA", gpsList);
          activity.startActivity(intent);
        }
      }
    }
}
