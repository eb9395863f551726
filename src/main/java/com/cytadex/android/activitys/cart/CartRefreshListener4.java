/*
 * Pull-to-refresh listener for the cart. A refresh sets the fragment's voucher total to 0 before
 * requesting the cart again, and a load-more gesture only turns load-more off.
 */
package com.cytadex.android.activitys.cart;

import com.cytadex.components.widget.pulltorefresh.AppRefreshLayout;

class CartRefreshListener4 implements AppRefreshLayout.OnLoadListener {
    CartRefreshListener4(ShopsCarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.voucherTotal = 0;
        fragment.requestCartData();
    }

    @Override
    public void onLoadMore() {
        fragment.appRefreshLayout.setLoadMoreEnable(false);
    }

    final ShopsCarFragment fragment;
}
