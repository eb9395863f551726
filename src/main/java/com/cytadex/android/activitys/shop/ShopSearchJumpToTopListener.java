/*
 * Debounced click listener on the back-to-top button. It calls ShopSearchActivity.jumpToTop for
 * each accepted click.
 */
package com.cytadex.android.activitys.shop;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShopSearchJumpToTopListener extends DebouncingOnClickListener {
    private final ShopSearchActivityBinding binding;
    private final ShopSearchActivity activity;

    ShopSearchJumpToTopListener(ShopSearchActivityBinding binding, ShopSearchActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.jumpToTop();
    }
}
