/*
 * Opens the detail screen for a tapped hot goods row. The tap position is shifted past the header
 * rows, and the adapter item at that index supplies the goods id and activity id, which go as
 * extras to ShopHotGoodActivity. Taps on headers, or on rows with no adapter, item or goods id,
 * start nothing.
 */
package com.cytadex.android.activitys.goods;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;


import java.util.ArrayList;

class CityHotGoodItemClickListener implements AdapterView.OnItemClickListener {
    final CityHotGoodActivity activity;
    CityHotGoodItemClickListener(CityHotGoodActivity cityHotGoodActivity) {
        activity =cityHotGoodActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // skip list header rows
        position = position - activity.goodsListView.getHeaderViewsCount();
        // Example: with one header, raw position 0 becomes -1 and is ignored, while raw position 3
        // maps to adapter item 2.
        if(position<0){
            return;
        }
            Intent intent = new Intent(activity,ShopHotGoodActivity.class);
            if(activity.goodsAdapter==null || activity.goodsAdapter.getItem(position)==null || activity.goodsAdapter.getItem(position).getGoodsId()==null){
                return;
            }
            intent.putExtra("GOODS_ID_EXTRA",activity.goodsAdapter.getItem(position).getGoodsId());
            // The activity id is sent as a one-element ArrayList extra, so the receiver gets a
            // list, not a single value.
            ArrayList list=new ArrayList<>();
            list.add(activity.goodsAdapter.getItem(position).getActivityId());
            intent.putExtra("GOODS_ACTIVITY_ID_EXTRA",list);
            activity.startActivity(intent);
    }
}
