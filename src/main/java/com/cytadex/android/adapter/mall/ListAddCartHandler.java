/*
 * Relays an add-cart click to the cartListener of MallGoodListviewAdapter with the good and image
 * view captured for that row, and skips the call while no listener is set.
 */
package com.cytadex.android.adapter.mall;

import android.view.View;
import android.widget.ImageView;

import com.cytadex.domain.search.ShopGood;

class ListAddCartHandler implements View.OnClickListener {
    final MallGoodListviewAdapter adapter;
    final ShopGood good;
    final ImageView imageView;

    ListAddCartHandler(MallGoodListviewAdapter mallGoodListviewAdapter, ShopGood shopGood, ImageView imageView) {
        this.adapter = mallGoodListviewAdapter;
        this.good = shopGood;
        this.imageView = imageView;
    }

    public void onClick(View v) {
        if (this.adapter.cartListener != null) {
            this.adapter.cartListener.onAddCart(this.good, this.imageView);
        }
    }
}
