/*
 * Opens the detail screen for a tapped search result. The list position is shifted past the header
 * views to index the adapter, and searchType then picks the adapter. A searchType of 0 means shop
 * results, which open ShopActivity with the shop id; any other value means product results. A
 * product with specVouchers above zero opens ShopHotGoodActivity, otherwise
 * ShopOrdinaryGoodActivity. Both get the goods id and a one-element list holding the item's
 * activity id.
 */
package com.cytadex.android.activitys.shop;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cytadex.android.activitys.goods.ShopHotGoodActivity;
import com.cytadex.android.activitys.goods.ShopOrdinaryGoodActivity;

import java.util.ArrayList;

class ShopSearchItemClickListener implements AdapterView.OnItemClickListener {
    final ShopSearchActivity activity;

    ShopSearchItemClickListener(ShopSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Example: with one header view, position 3 gives item index 2. Tapping the header gives
        // -1, which is ignored.
        int mItemIdx = position - activity.listView.getHeaderViewsCount();
        if (mItemIdx >= 0) {
            if (activity.searchType == 0) {
                if (activity.shopAdapter != null && activity.shopAdapter.getItem(mItemIdx) != null) {
                    Integer shopId = activity.shopAdapter.getItem(mItemIdx).id;
                    if (shopId != null) {
                        Intent intent = new Intent(activity.getApplicationContext(), ShopActivity.class);
                        intent.putExtra("SHOP_ID_EXTRA", shopId);
                        activity.startActivity(intent);
                    }
                }
            } else {
                if (activity.productAdapter != null && activity.productAdapter.getItem(mItemIdx) != null) {
                    Long goodsId = new Long(activity.productAdapter.getItem(mItemIdx).prodId.intValue());
                    Integer specVoucher = activity.productAdapter.getItem(mItemIdx).specVouchers;
                    // A null specVouchers opens neither screen.
                    if (goodsId != null && specVoucher != null) {
                        if (specVoucher > 0) {
                            // The goods id goes under GOODS_ID_EXTRA here, but under "goodsId" for
                            // the ordinary goods screen below.
                            Intent intent = new Intent(activity.getApplicationContext(), ShopHotGoodActivity.class);
                            intent.putExtra("GOODS_ID_EXTRA", goodsId);
                            // Wrapping the activity id in an ArrayList lets it travel as one
                            // Serializable extra.
                            ArrayList actvityId = new ArrayList<>();
                            actvityId.add(activity.productAdapter.getItem(mItemIdx).activityId);
                            intent.putExtra("GOODS_ACTIVITY_ID_EXTRA", actvityId);
                            activity.startActivity(intent);
                        } else {
                            Intent intent = new Intent(activity.getApplicationContext(), ShopOrdinaryGoodActivity.class);
                            intent.putExtra("goodsId", goodsId);
                            ArrayList actvityId = new ArrayList<>();
                            actvityId.add(activity.productAdapter.getItem(mItemIdx).activityId);
                            intent.putExtra("GOODS_ACTIVITY_ID_EXTRA", actvityId);
                            activity.startActivity(intent);
                        }
                    }
                }
            }
        }
    }
}
