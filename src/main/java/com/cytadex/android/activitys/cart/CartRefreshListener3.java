/*
 * Footer click handler for the cart adapter that forwards the click to the fragment's
 * deleteSelected.
 */
package com.cytadex.android.activitys.cart;

import com.cytadex.android.adapter.cart.ShopCartAdapter2;

class CartRefreshListener3 implements ShopCartAdapter2.FooterClickListener {

    final ShopCartFragment fragment;

    CartRefreshListener3(ShopCartFragment shopCartFragment) {
        fragment=shopCartFragment;
    }

    @Override
    public void onFooterClick() {
        fragment.deleteSelected();
    }
}
