package com.cytadex.android.views.mall;

import android.view.View;
import android.widget.AbsListView;

/**
 * Shows the back-to-top button once the list (or the grid) is scrolled past its first row, and
 * hides it at the top.
 */
class ListScrollListener implements AbsListView.OnScrollListener {
    private final SearchMallGoodsActivity activity;

    ListScrollListener(SearchMallGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        activity.buttonToTop.setVisibility(firstVisibleItem > 0 ? View.VISIBLE : View.GONE);
    }
}
