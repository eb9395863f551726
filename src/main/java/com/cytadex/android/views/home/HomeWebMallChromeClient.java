/*
 * Ends a pull-to-refresh on the mall page once the WebView reports full load progress.
 */
package com.cytadex.android.views.home;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class HomeWebMallChromeClient extends WebChromeClient {
    final HomeWebMallView homeWebMallView;

    HomeWebMallChromeClient(HomeWebMallView homeWebMallView) {
        this.homeWebMallView = homeWebMallView;
    }

    @Override
    public void onProgressChanged(WebView webView, int newProgress) {
        super.onProgressChanged(webView, newProgress);
        // Only a progress of 100 ends the refresh, and only when the layout exists and is
        // refreshing, so finishRefresh is never called on an idle layout.
        if (newProgress == 100 && this.homeWebMallView.appRefreshLayoutMallhomepage != null && this.homeWebMallView.appRefreshLayoutMallhomepage.isRefreshing()) {
            this.homeWebMallView.appRefreshLayoutMallhomepage.finishRefresh();
        }
    }
}
