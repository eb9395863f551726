package com.cytadex.android.views.my;

import android.view.View;
import android.widget.AbsListView;

/**
 * Shows the back-to-top button once the list has scrolled past its first row, and hides it at the
 * top.
 */
class CollectGoodScrollListener implements AbsListView.OnScrollListener {

    final CollectGoodFragment fragment;

    CollectGoodScrollListener(CollectGoodFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        fragment.homeBtnToTop.setVisibility(firstVisibleItem > 0 ? View.VISIBLE : View.INVISIBLE);
    }
}
