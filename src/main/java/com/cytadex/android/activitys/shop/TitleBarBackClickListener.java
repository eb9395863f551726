/*
 * Debounced click handler for the shop list's title bar back button. Each click the Butter Knife
 * base lets through calls the activity's jumpToTop with the clicked view, as the home button does.
 */
package com.cytadex.android.activitys.shop;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TitleBarBackClickListener extends DebouncingOnClickListener {
    final ShopListActivityBinding binding;
    final ShopListActivity activity;

    TitleBarBackClickListener(ShopListActivityBinding binding, ShopListActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.jumpToTop(view);
    }
}
