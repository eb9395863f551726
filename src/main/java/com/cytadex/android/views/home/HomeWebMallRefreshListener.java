/*
 * Passes pull-to-refresh on the mall page to HomeWebMallView's listener, but only while the web
 * view is bound and a listener is set; load-more does nothing.
 */
package com.cytadex.android.views.home;

import com.cytadex.components.widget.pulltorefresh.AppRefreshLayout;

class HomeWebMallRefreshListener implements AppRefreshLayout.OnLoadListener {
    final HomeWebMallView homeWebMallView;

    HomeWebMallRefreshListener(HomeWebMallView homeWebMallView) {
        this.homeWebMallView = homeWebMallView;
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onRefresh() {
        if (this.homeWebMallView.mallhomeWebView != null && this.homeWebMallView.listener != null) {
            this.homeWebMallView.listener.onRefresh();
        }
    }
}
