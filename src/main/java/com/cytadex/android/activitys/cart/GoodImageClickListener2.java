/*
 * Add-to-cart callback for the recommended goods list. It passes the tapped ShopGood to the
 * activity's addShopGood and ignores the image view the adapter supplies.
 */
package com.cytadex.android.activitys.cart;

import android.widget.ImageView;

import com.cytadex.android.adapter.mall.MallGoodListviewAdapter;
import com.cytadex.domain.search.ShopGood;

class GoodImageClickListener2 implements MallGoodListviewAdapter.OnAddCartListener {
    final NewShopCartActivity activity;

    GoodImageClickListener2(NewShopCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAddCart(ShopGood shopGood, ImageView imageView) {
        activity.addShopGood(shopGood);
    }
}
