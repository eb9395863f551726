/*
 * Add-to-cart callback for items in a MallGoodListviewAdapter list; the tapped ShopGood is passed
 * to the fragment's addGoodToCart.
 */
package com.cytadex.android.activitys.cart;

import android.widget.ImageView;

import com.cytadex.android.adapter.mall.MallGoodListviewAdapter;
import com.cytadex.domain.search.ShopGood;

class GoodImageClickListener implements MallGoodListviewAdapter.OnAddCartListener {

    final ShopCartFragment fragment;

    GoodImageClickListener(ShopCartFragment shopCartFragment) {
        fragment=shopCartFragment;
    }

    //加入购物车的监听
    @Override
    public void onAddCart(ShopGood good, ImageView image) {
        fragment.addGoodToCart(good);
    }
}
