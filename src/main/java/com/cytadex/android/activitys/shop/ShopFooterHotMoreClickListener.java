/*
 * Debounced click listener on the footer's hot-goods "more" button. It forwards the clicked view
 * to ShopFooterView.onBtnHotMoreClick.
 */
package com.cytadex.android.activitys.shop;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShopFooterHotMoreClickListener extends DebouncingOnClickListener {
    private final ShopFooterViewBinding binding;
    private final ShopFooterView footerView;

    ShopFooterHotMoreClickListener(ShopFooterViewBinding binding, ShopFooterView footerView) {
        this.binding = binding;
        this.footerView = footerView;
    }

    @Override
    public void doClick(View view) {
        footerView.onBtnHotMoreClick(view);
    }
}
