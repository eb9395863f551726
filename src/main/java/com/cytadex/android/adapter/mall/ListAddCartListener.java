/*
 * Relays an add-cart click on a MallGoodListviewAdapter2 row to that adapter's clickListener,
 * passing the good and image view fixed at bind time; if no listener is set, the click is ignored.
 */
package com.cytadex.android.adapter.mall;

import android.view.View;
import android.widget.ImageView;

import com.cytadex.domain.search.ShopGood;

class ListAddCartListener implements View.OnClickListener {
    final MallGoodListviewAdapter2 adapter;
    final ShopGood good;
    final ImageView imageView;

    ListAddCartListener(MallGoodListviewAdapter2 mallGoodListviewAdapter2, ShopGood shopGood, ImageView imageView) {
        this.adapter = mallGoodListviewAdapter2;
        this.good = shopGood;
        this.imageView = imageView;
    }

    public void onClick(View v) {
        if (this.adapter.clickListener != null) {
            this.adapter.clickListener.onAddCartClick(this.good, this.imageView);
        }
    }
}
