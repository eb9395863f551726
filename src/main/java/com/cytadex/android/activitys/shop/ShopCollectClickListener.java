/*
 * Debounced click listener for the shop collect button. It forwards each accepted click to
 * ShopActivity.collectClick.
 */
package com.cytadex.android.activitys.shop;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShopCollectClickListener extends DebouncingOnClickListener {
    private final ShopActivityBinding binding;
    private final ShopActivity activity;

    ShopCollectClickListener(ShopActivityBinding binding, ShopActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * DebouncingOnClickListener calls this only for clicks it accepts, dropping rapid repeats.
     */
    @Override
    public void doClick(View view) {
        activity.collectClick();
    }
}
