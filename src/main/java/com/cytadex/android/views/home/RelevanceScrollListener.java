package com.cytadex.android.views.home;

import android.view.View;
import android.widget.AbsListView;

/**
 * Shows the back-to-top button once the list has scrolled past its first row, hides it at the top.
 */
class RelevanceScrollListener implements AbsListView.OnScrollListener {
    final RelevanceActivity owner;

    RelevanceScrollListener(RelevanceActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        owner.homeBtnToTop.setVisibility(firstVisibleItem > 0 ? View.VISIBLE : View.GONE);
    }
}
