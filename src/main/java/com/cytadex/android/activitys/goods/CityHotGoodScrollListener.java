package com.cytadex.android.activitys.goods;

import android.view.View;
import android.widget.AbsListView;

/**
 * Shows the back-to-top button once the city hot goods list has scrolled past its first row, hides
 * it at the top.
 */
class CityHotGoodScrollListener implements AbsListView.OnScrollListener {
    final CityHotGoodActivity activity;

    CityHotGoodScrollListener(CityHotGoodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        activity.homeBtnToTop.setVisibility(firstVisibleItem > 0 ? View.VISIBLE : View.GONE);
    }
}
