/*
 * Footer click callback of the cart adapter; each footer click calls the activity's
 * deleteSelected.
 */
package com.cytadex.android.activitys.cart;

import com.cytadex.android.adapter.cart.ShopCartAdapter2;

class ReloadListener implements ShopCartAdapter2.FooterClickListener {
    final NewShopCartActivity activity;

    ReloadListener(NewShopCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFooterClick() {
        activity.deleteSelected();
    }
}
