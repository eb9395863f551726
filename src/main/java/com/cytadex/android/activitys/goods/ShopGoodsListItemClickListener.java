/*
 * Opens ShopOrdinaryGoodActivity for the tapped list row, passing the row's goods id under
 * "goodsId" and a one-element list holding its activity id.
 */
package com.cytadex.android.activitys.goods;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;


import java.util.ArrayList;

class ShopGoodsListItemClickListener implements AdapterView.OnItemClickListener {
  final ShopGoodsListActivity activity;

  ShopGoodsListItemClickListener(ShopGoodsListActivity activity) {
    this.activity = activity;
  }

  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // skip the list header rows
    position = position - activity.listView.getHeaderViewsCount();
    // Example: with one header, tapping position 3 reads adapter item 2. Tapping the header gives
    // -1 and does nothing, as does a row whose item or goodsId is null.
    if (position >= 0 && activity.adapter != null && activity.adapter.getItem(position) != null
        && activity.adapter.getItem(position).goodsId != null) {
      Intent intent = new Intent(activity, ShopOrdinaryGoodActivity.class);
      intent.putExtra("goodsId", activity.adapter.getItem(
          position).goodsId);
      ArrayList<Integer> activityIds = new ArrayList<>();
      activityIds.add(activity.adapter.getItem(position).activityId);
      intent.putExtra(ShopOrdinaryGoodActivity.GOODS_ACTIVITY_ID_EXTRA,
          activityIds);
      activity.startActivity(intent);
    }
  }
}
