/*
 * Opens a detail screen for the tapped row of the home list, choosing product or shop by the
 * fragment's isShopMode flag and reading the row from whichever adapter is in use. In product mode
 * it starts ShopHotGoodActivity with the goods id and a one-element list holding the activity id;
 * in shop mode it starts ShopActivity with the shop id.
 */
package com.cytadex.android.views.home.page;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.cytadex.android.activitys.goods.ShopHotGoodActivity;
import com.cytadex.android.activitys.shop.ShopActivity;
import com.cytadex.domain.goods.Product;
import com.cytadex.domain.shop.Shop;

import java.util.ArrayList;

class HomeItemClickListener implements AdapterView.OnItemClickListener {
    final MallHomePageFragment fragment;

    HomeItemClickListener(MallHomePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ListView listView = fragment.homeListView.getRefreshableView();
        // Positions count the list's header views, so subtracting them gives the adapter index:
        // with one header, position 3 becomes index 2, and a tap on the header gives a negative
        // index and is ignored.
        int index = position - listView.getHeaderViewsCount();
        if (index < 0) {
            return;
        }
        if (!fragment.isShopMode) {
            Intent intent = new Intent(fragment.getActivity(), ShopHotGoodActivity.class);
            Product good = fragment.homeFragmentAdapter.getProduct(index);
            // A null product starts nothing, and the same holds for a null shop below.
            if (good != null) {
                intent.putExtra("GOODS_ID_EXTRA", good.getGoodsId());
                ArrayList<Integer> list = new ArrayList<>();
                list.add(good.activityId);
                intent.putExtra("GOODS_ACTIVITY_ID_EXTRA",list);
                fragment.startActivity(intent);
            }
        } else {
            Intent intent = new Intent(fragment.getActivity(), ShopActivity.class);
            Shop shop = fragment.shopListAdapter.getItem(index);
            if (shop != null) {
                intent.putExtra("SHOP_ID_EXTRA", shop.shopId.intValue());
                fragment.startActivity(intent);
            }
        }
    }
}
