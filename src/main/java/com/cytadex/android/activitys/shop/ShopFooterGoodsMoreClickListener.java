/*
 * Debounced click listener on the footer's goods "more" button. Each accepted click calls
 * ShopFooterView.onBtnGoodsMoreClick, and the clicked view is not passed on.
 */
package com.cytadex.android.activitys.shop;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShopFooterGoodsMoreClickListener extends DebouncingOnClickListener {
    private final ShopFooterViewBinding binding;
    private final ShopFooterView footerView;

    ShopFooterGoodsMoreClickListener(ShopFooterViewBinding binding, ShopFooterView footerView) {
        this.binding = binding;
        this.footerView = footerView;
    }

    @Override
    public void doClick(View view) {
        footerView.onBtnGoodsMoreClick();
    }
}
