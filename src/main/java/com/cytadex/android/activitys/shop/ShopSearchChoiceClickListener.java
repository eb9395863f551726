/*
 * Debounced click listener on the search screen's shop-choice view. It calls
 * ShopSearchActivity.clickChioceShop for each accepted click.
 */
package com.cytadex.android.activitys.shop;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShopSearchChoiceClickListener extends DebouncingOnClickListener {
    private final ShopSearchActivityBinding binding;
    private final ShopSearchActivity activity;

    ShopSearchChoiceClickListener(ShopSearchActivityBinding binding, ShopSearchActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.clickChioceShop();
    }
}
