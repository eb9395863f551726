package com.cytadex.android.views.home.page;

import android.view.View;
import android.widget.AbsListView;

/**
 * Shows the back-to-top button once the list has scrolled past its first row, hides it at the top.
 */
class HomeScrollListener implements AbsListView.OnScrollListener {
    final MallHomePageFragment owner;

    HomeScrollListener(MallHomePageFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        owner.btnTopImg.setVisibility(firstVisibleItem > 0 ? View.VISIBLE : View.GONE);
    }
}
