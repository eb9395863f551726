/*
 * Routes clicks on the header's vouchers text to HomeHeaderView.onRelevanceClick, with rapid
 * repeat clicks suppressed by the debouncing base class.
 */
package com.cytadex.android.views.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeHeaderRelevanceClickListener extends DebouncingOnClickListener {
    final HomeHeaderBinding binding;
    final HomeHeaderView view;

    HomeHeaderRelevanceClickListener(HomeHeaderBinding homeHeaderBinding, HomeHeaderView homeHeaderView) {
        this.binding = homeHeaderBinding;
        this.view = homeHeaderView;
    }

    @Override
    public void doClick(View view) {
        this.view.onRelevanceClick();
    }
}
