/*
 * Routes clicks on the header's more-goods text to HomeHeaderView.moreGoodsClick, with rapid
 * repeat clicks suppressed by the debouncing base class.
 */
package com.cytadex.android.views.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeMoreGoodsClickListener extends DebouncingOnClickListener {
    final HomeHeaderBinding binding;
    final HomeHeaderView view;

    HomeMoreGoodsClickListener(HomeHeaderBinding homeHeaderBinding, HomeHeaderView homeHeaderView) {
        this.binding = homeHeaderBinding;
        this.view = homeHeaderView;
    }

    @Override
    public void doClick(View view) {
        this.view.moreGoodsClick();
    }
}
