/*
 * Relays an add-cart click to the clickListener of MallGoodGridviewAdapter2, passing the row's
 * good and image view captured at bind time; if no listener has been set, the click does nothing.
 */
package com.cytadex.android.adapter.mall;

import android.view.View;
import android.widget.ImageView;

import com.cytadex.domain.search.ShopGood;

class GridAddCartListener implements View.OnClickListener {
    final MallGoodGridviewAdapter2 adapter;
    final ShopGood good;
    final ImageView imageView;

    GridAddCartListener(MallGoodGridviewAdapter2 mallGoodGridviewAdapter2, ShopGood shopGood, ImageView imageView) {
        this.adapter = mallGoodGridviewAdapter2;
        this.good = shopGood;
        this.imageView = imageView;
    }

    public void onClick(View v) {
        if (this.adapter.clickListener != null) {
            this.adapter.clickListener.onAddCartClick(this.good, this.imageView);
        }
    }
}
