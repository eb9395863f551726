/*
 * Receives taps on the shop list's rows and passes the row position to
 * ShopActivity.onHotGoodsClick. That position is ListView's raw index, so any header rows count
 * toward it.
 */
package com.cytadex.android.activitys.shop;

import android.view.View;
import android.widget.AdapterView;

class ShopListItemClickListener implements AdapterView.OnItemClickListener {
    private final ShopActivityBinding binding;
    private final ShopActivity activity;

    ShopListItemClickListener(ShopActivityBinding binding, ShopActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.onHotGoodsClick(position);
    }
}
