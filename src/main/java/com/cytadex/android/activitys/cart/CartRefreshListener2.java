package com.cytadex.android.activitys.cart;

import com.cytadex.components.widget.pulltorefresh.AppRefreshLayout;

/**
 * Pull-down reloads the cart through refreshCart. The load-more callback turns load-more off on the
 * fragment's refresh layout.
 */
class CartRefreshListener2 implements AppRefreshLayout.OnLoadListener {
    final ShopCartFragment fragment;

    CartRefreshListener2(ShopCartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        this.fragment.refreshCart();
    }

    @Override
    public void onLoadMore() {
        this.fragment.apprefreshlayout.setLoadMoreEnable(false);
    }

}
