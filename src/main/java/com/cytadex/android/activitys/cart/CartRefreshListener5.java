/*
 * Pull-to-refresh listener for the cart list. A pull reloads the cart through the activity, and a
 * load-more request turns load-more off on the refresh layout instead of fetching another page.
 */
package com.cytadex.android.activitys.cart;

import com.cytadex.components.widget.pulltorefresh.AppRefreshLayout;

class CartRefreshListener5 implements AppRefreshLayout.OnLoadListener {
    final NewShopCartActivity activity;
    
    CartRefreshListener5(NewShopCartActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onRefresh() {
        activity.loadCart();
    }
    
    @Override
    public void onLoadMore() {
        activity.apprefreshlayout.setLoadMoreEnable(false);
    }
}
