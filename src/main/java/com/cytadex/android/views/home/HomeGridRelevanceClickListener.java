/*
 * Routes clicks on the grid header's relevance button to HomeGridViewHeaderView.onRelevanceClick;
 * the DebouncingOnClickListener base class suppresses rapid repeat clicks before calling doClick.
 */
package com.cytadex.android.views.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeGridRelevanceClickListener extends DebouncingOnClickListener {
    final HomeGridViewHeaderBinding binding;
    final HomeGridViewHeaderView view;

    HomeGridRelevanceClickListener(HomeGridViewHeaderBinding homeGridViewHeaderBinding, HomeGridViewHeaderView homeGridViewHeaderView) {
        this.binding = homeGridViewHeaderBinding;
        this.view = homeGridViewHeaderView;
    }

    @Override
    public void doClick(View view) {
        this.view.onRelevanceClick();
    }
}
