/*
 * Debounced click listener for the first footer goods item. It hands the clicked view to
 * ShopFooterView.onGoodsClick, which the second item shares.
 */
package com.cytadex.android.activitys.shop;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShopFooterGoodsClickListener extends DebouncingOnClickListener {
    private final ShopFooterViewBinding binding;
    private final ShopFooterView footerView;

    ShopFooterGoodsClickListener(ShopFooterViewBinding binding, ShopFooterView footerView) {
        this.binding = binding;
        this.footerView = footerView;
    }

    @Override
    public void doClick(View view) {
        footerView.onGoodsClick(view);
    }
}
