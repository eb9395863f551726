/*
 * Debounced click handler for the shop list's home button. Each click the Butter Knife base class
 * lets through calls the activity's jumpToTop with the clicked view.
 */
package com.cytadex.android.activitys.shop;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeBtnClickListener extends DebouncingOnClickListener {
    final ShopListActivityBinding binding;
    final ShopListActivity activity;

    HomeBtnClickListener(ShopListActivityBinding binding, ShopListActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.jumpToTop(view);
    }
}
