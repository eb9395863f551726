/*
 * Debounced click listener for the second footer goods item. It passes the clicked view to
 * ShopFooterView.onGoodsClick, the same handler the first item uses.
 */
package com.cytadex.android.activitys.shop;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShopFooterGoods2ClickListener extends DebouncingOnClickListener {
    private final ShopFooterViewBinding binding;
    private final ShopFooterView footerView;

    ShopFooterGoods2ClickListener(ShopFooterViewBinding binding, ShopFooterView footerView) {
        this.binding = binding;
        this.footerView = footerView;
    }

    @Override
    public void doClick(View view) {
        footerView.onGoodsClick(view);
    }
}
