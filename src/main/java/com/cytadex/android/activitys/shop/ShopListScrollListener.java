package com.cytadex.android.activitys.shop;

import android.view.View;
import android.widget.AbsListView;

/**
 * Shows the back-to-top button once the list has scrolled past its first row, hides it at the top.
 */
class ShopListScrollListener implements AbsListView.OnScrollListener {
    final ShopListActivity owner;

    ShopListScrollListener(ShopListActivity owner) {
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
