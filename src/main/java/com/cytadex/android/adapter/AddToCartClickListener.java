/*
 * Click handler for a product card's add-to-cart button: it keeps the bound product and, on click,
 * hands it to the listener currently set on the owning adapter.
 */
package com.cytadex.android.adapter;

import android.view.View;

import com.cytadex.domain.banner.SpecialDetailBean.RootProductsBean.ModuleBean;

class AddToCartClickListener implements View.OnClickListener {

    /**
     * @Field: product
     * @Description:  商品
     */
    final ModuleBean product;
    final ChannelGoodsAdapter adapter;

    AddToCartClickListener(ChannelGoodsAdapter channelGoodsAdapter, ModuleBean item) {
        this.adapter = channelGoodsAdapter;
        this.product = item;
    }

    @Override
    public void onClick(View v) {
        // The listener is read at click time, so one set after binding still gets the click; with
        // none set, the click does nothing.
        if (adapter.listener != null) {
            adapter.listener.onItemClick(product);
        }
    }
}
