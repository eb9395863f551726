/*
 * Drives the after-sales list's pull-to-refresh: a refresh clears the list and reloads it, and
 * load-more asks the activity's loadSales for the adapter's next page.
 */
package com.cytadex.android.activitys.order;

import com.cytadex.components.widget.pulltorefresh.AppRefreshLayout;

/**
 * 售后列表刷新事件
 */

class AfterSalesRefreshListener implements AppRefreshLayout.OnLoadListener {
    final AfterSalesListActivity activity;


    AfterSalesRefreshListener(AfterSalesListActivity activity) {
        this.activity = activity;}

    @Override
    public void onRefresh() {
        // Paging is reset and rows removed before getNextPage is read, so a refresh requests from
        // the reset position instead of appending.
        this.activity.adapter.resetPaging();
        this.activity.adapter.removeItems();
        this.activity.loadSales(this.activity.adapter.getNextPage(), this.activity.adapter.getPageSize());
    }

    @Override
    public void onLoadMore() {
        this.activity.loadSales(this.activity.adapter.getNextPage(), this.activity.adapter.getPageSize());
    }
}
