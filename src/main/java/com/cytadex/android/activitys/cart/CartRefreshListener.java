/*
 * Connects the pull-to-refresh layout to the cart activity: a pull reloads the cart through
 * checkCart, and a load-more request only turns load-more off, so the layout stops asking for
 * more.
 */
package com.cytadex.android.activitys.cart;

import com.cytadex.components.widget.pulltorefresh.AppRefreshLayout;

class CartRefreshListener implements AppRefreshLayout.OnLoadListener {
    final OldShopsCarActivity activity;

    CartRefreshListener(OldShopsCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        this.activity.checkCart();
    }

    @Override
    public void onLoadMore() {
        this.activity.appRefreshLayout.setLoadMoreEnable(false);
    }
}
