/*
 * Opens ShopActivity for a tapped row of ShopListActivity's list, passing the shop id as the
 * "SHOP_ID_EXTRA" extra.
 */
package com.cytadex.android.activitys.shop;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;


class ShopItemClickListener implements AdapterView.OnItemClickListener {
  final ShopListActivity activity;

  ShopItemClickListener(ShopListActivity activity){
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
    final int headersCount = activity.listView.getHeaderViewsCount();
      // The click position counts header rows, so they are subtracted; a header tap gives a
      // negative index and, like a null adapter, item or id, opens nothing.
      position = position - headersCount;
      if (position >= 0 && activity.adapter != null && activity.adapter.getItem(position) != null &&
          activity.adapter.getItem(position).id != null) {
        Integer shopId = activity.adapter.getItem(position).id;
        if (shopId != null) {
          Intent intent = new Intent(activity, ShopActivity.class);
          intent.putExtra("SHOP_ID_EXTRA", shopId);
          activity.startActivity(intent);
        }
      }
  }

}
