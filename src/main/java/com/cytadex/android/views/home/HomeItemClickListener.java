/*
 * Item click handler for HomeFragment's pull-to-refresh list. It turns the adapter position into a
 * data index by subtracting the header rows. It then opens either the hot-goods screen or the shop
 * screen, depending on whether the fragment is showing shops. Clicks on header rows, or on
 * positions whose adapter item is null, do nothing.
 */
package com.cytadex.android.views.home;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cytadex.android.activitys.goods.ShopHotGoodActivity;
import com.cytadex.android.activitys.shop.ShopActivity;
import com.cytadex.domain.goods.Product;
import com.cytadex.domain.shop.Shop;

import java.util.ArrayList;

class HomeItemClickListener implements AdapterView.OnItemClickListener {

    private final HomeFragment fragment;

    HomeItemClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 跳过列表头
        int idx = position - fragment.homeListView.getRefreshableView().getHeaderViewsCount();
        // Example: with 2 header views, position 2 maps to item 0, while positions 0 and 1 give
        // negative indexes and are ignored.
        if (idx >= 0) {
            // 商品列表点击
            if (fragment.showingShops == false) {
                Intent intent = new Intent(fragment.getActivity(), ShopHotGoodActivity.class);
                Product item = fragment.fragmentAdapter.getItem(idx);
                if (item != null) {
                    intent.putExtra("GOODS_ID_EXTRA", item.getGoodsId());
                    // The activity id is sent as a one-element list alongside the separate goods
                    // id.
                    ArrayList<Object> ids = new ArrayList<>();
                    ids.add(item.activityId);
                    intent.putExtra("GOODS_ACTIVITY_ID_EXTRA", ids);
                    fragment.startActivity(intent);
                }
            } else {    // 如果当前是店铺列表
                Intent intent = new Intent(fragment.getActivity(), ShopActivity.class);
                // In shop mode the index is read against shopAdapter instead of fragmentAdapter.
                Shop item = fragment.shopAdapter.getItem(idx);
                if (item != null) {
                    intent.putExtra("SHOP_ID_EXTRA", item.shopId);
                    fragment.startActivity(intent);
                }
            }
        }
    }
}
