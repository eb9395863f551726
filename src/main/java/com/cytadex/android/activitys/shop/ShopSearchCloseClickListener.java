/*
 * Click handler that closes the ShopSearchActivity it was built with by calling finish; it holds
 * no other state.
 */
package com.cytadex.android.activitys.shop;

import android.view.View;

class ShopSearchCloseClickListener implements View.OnClickListener {
    final ShopSearchActivity activity;

    ShopSearchCloseClickListener(ShopSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
