/*
 * Drives paging for RelevanceActivity's pull-to-refresh list. Pulling down stamps the last-updated
 * label with the current time, resets the adapter's paging and loads from the start. Pulling up
 * loads the next page.
 */
package com.cytadex.android.views.home;

import android.widget.ListView;

import com.cytadex.android.library.PullToRefreshBase;
import com.cytadex.utils.DateUtil;

class RelevanceRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final RelevanceActivity activity;

    RelevanceRefreshListener(RelevanceActivity relevanceActivity) {
        this.activity = relevanceActivity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        this.activity.redListview.setLastUpdatedLabel(DateUtil.formatWithPattern(Long.valueOf(System.currentTimeMillis()), "yyyy-MM-dd HH:mm"));
        // Paging is reset before loadNextPage, so the load after a pull-down starts from the first
        // page again.
        this.activity.goodsAdapter.resetPaging();
        this.activity.loadNextPage();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        this.activity.loadNextPage();
        // Pull-up ends its refresh indicator as soon as loadNextPage returns; pull-down does not
        // end it here.
        this.activity.redListview.onRefreshComplete();
    }
}
