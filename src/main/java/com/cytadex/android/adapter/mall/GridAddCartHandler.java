/*
 * Forwards a click on a row's add-cart view to the grid adapter's cartListener, passing the good
 * and image view that were captured when this handler was built for that row.
 */
package com.cytadex.android.adapter.mall;

import android.view.View;
import android.widget.ImageView;

import com.cytadex.domain.search.ShopGood;

class GridAddCartHandler implements View.OnClickListener {
    final MallGoodGridviewAdapter adapter;
    final ShopGood good;
    final ImageView imageView;

    GridAddCartHandler(MallGoodGridviewAdapter mallGoodGridviewAdapter, ShopGood shopGood, ImageView imageView) {
        this.adapter = mallGoodGridviewAdapter;
        this.good = shopGood;
        this.imageView = imageView;
    }

    public void onClick(View v) {
        this.adapter.cartListener.onAddCart(this.good, this.imageView);
    }
}
