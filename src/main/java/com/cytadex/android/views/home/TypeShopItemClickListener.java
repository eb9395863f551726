/*
 * Opens the shop screen for a tapped shop in the shop-type list and passes the shop's id as an
 * extra.
 */
package com.cytadex.android.views.home;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cytadex.android.activitys.shop.ShopActivity;

class TypeShopItemClickListener implements AdapterView.OnItemClickListener {
    final TypeNewDetailActivity activity;

    TypeShopItemClickListener(TypeNewDetailActivity typeNewDetailActivity) {
        this.activity = typeNewDetailActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Header views shift positions: with two headers, list position 2 is shop 0, and a tap on
        // a header goes negative and opens nothing.
        position -= this.activity.listView.getHeaderViewsCount();
        if (position >= 0) {
            Integer shopId = this.activity.shopAdapter.getItem(position).id;
            // A shop id below zero opens nothing.
            if (shopId.intValue() >= 0) {
                Intent intent = new Intent(this.activity, ShopActivity.class);
                intent.putExtra("SHOP_ID_EXTRA", shopId);
                this.activity.startActivity(intent);
            }
        }
    }
}
