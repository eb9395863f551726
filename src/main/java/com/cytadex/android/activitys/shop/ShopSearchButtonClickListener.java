/*
 * Click handler for the search button. Each click calls resetSearch on ShopSearchActivity, the
 * same entry point that the keyboard search action uses.
 */
package com.cytadex.android.activitys.shop;

import android.view.View;

class ShopSearchButtonClickListener implements View.OnClickListener {
    final ShopSearchActivity activity;

    ShopSearchButtonClickListener(ShopSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.resetSearch();
    }
}
