/*
 * Forwards debounced taps on the cart-count badge to MallGoodDetailActivity.onCartClick; in
 * MallGoodDetailBinding the badge view also serves as the cart button.
 */
package com.cytadex.android.views.mall;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CartClickListener extends DebouncingOnClickListener{
    final MallGoodDetailBinding binding;
    final MallGoodDetailActivity activity;

    CartClickListener(MallGoodDetailBinding binding,MallGoodDetailActivity
            activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onCartClick();
    }
}
