/*
 * Pull-to-refresh callbacks for the order list. A refresh clears the adapter's paging and items
 * and loads again, while load-more asks for the adapter's next page. Both use the adapter's page
 * size.
 */
package com.cytadex.android.activitys.order.mallorder.fragments;

import com.cytadex.components.widget.pulltorefresh.AppRefreshLayout;

class MineOrderRefreshListener implements AppRefreshLayout.OnLoadListener {
    final MineOrderSubFragment fragment;

    MineOrderRefreshListener(MineOrderSubFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // Paging is reset and items are removed before getNextPage is read, so the request uses
        // the page number that follows the reset.
        fragment.orderListAdapter.resetPaging();
        fragment.orderListAdapter.removeItems();
        fragment.loadOrders(fragment.orderListAdapter.getNextPage(), fragment.orderListAdapter.getPageSize());
    }

    @Override
    public void onLoadMore() {
        // Nothing is cleared here; the requested page depends on the paging that the last response
        // stored.
        fragment.loadOrders(fragment.orderListAdapter.getNextPage(), fragment.orderListAdapter.getPageSize());
    }
}
