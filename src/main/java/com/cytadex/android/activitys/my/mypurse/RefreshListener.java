/*
 * Routes pull-to-refresh and load-more gestures on MyCouponActivity to loadNextPage, and does
 * nothing while the user is not logged in.
 */
package com.cytadex.android.activitys.my.mypurse;

import com.cytadex.components.widget.pulltorefresh.AppRefreshLayout;

class RefreshListener implements AppRefreshLayout.OnLoadListener {
    final MyCouponActivity activity;

    RefreshListener(MyCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        if (activity.isLogin()) {
            // Resetting paging makes loadNextPage request page 1, and PurseListSubscriber clears
            // the old items when that page arrives.
            activity.purseAdapter.resetPaging();
            activity.loadNextPage();
        }
    }

    @Override
    public void onLoadMore() {
        if (activity.isLogin()) {
            // When no pages remain, load-more is switched off instead of a request being sent, and
            // the spinner is not finished here.
            if (activity.purseAdapter.hasMoreItems()) {
                activity.loadNextPage();
            } else {
                activity.appRefreshLayout.setLoadMoreEnable(false);
            }
        }
    }
}
