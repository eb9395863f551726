/*
 * Reacts to web-view scrolling only while HomeWebMallView.statusBarInset is true. Reaching the top
 * hides the title bar and moves the refresh layout below the status bar. Any other scroll shows
 * the title bar again, and reaching the bottom does nothing.
 */
package com.cytadex.android.views.home;

import android.view.View;
import android.widget.RelativeLayout;

import com.cytadex.android.widget.ObservableWebView;
import com.cytadex.util.LogUtils;
import com.cytadex.utils.DensityUtil;

class HomeWebMallScrollListener implements ObservableWebView.ScrollListener {
    final HomeWebMallView homeWebMallView;

    HomeWebMallScrollListener(HomeWebMallView homeWebMallView) {
        this.homeWebMallView = homeWebMallView;
    }

    @Override
    public void onScrolled(int l, int t, int oldl, int oldt) {
        // Only the old offsets are logged; the new ones are not read.
        LogUtils.debug(HomeWebMallView.class.getSimpleName(), "dx = " + oldl + "dy = " + oldt);
        // Any scroll shows the title bar again.
        if (this.homeWebMallView.statusBarInset) {
            this.homeWebMallView.titleBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onScrollTop(int l, int t, int oldl, int oldt) {
        if (this.homeWebMallView.statusBarInset) {
            this.homeWebMallView.titleBar.setVisibility(View.GONE);
            // New WRAP_CONTENT params replace the existing ones, so any other rules or
            // margins on the layout are dropped.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // The top margin equals DensityUtil's status bar height, so content starts just below
            // the status bar while the title bar is hidden. Showing the title bar again in
            // onScrolled does not reset these params, so the margin stays in place.
            layoutParams.setMargins(0, DensityUtil.getStatusBarHeight(this.homeWebMallView.context), 0, 0);
            this.homeWebMallView.appRefreshLayoutMallhomepage.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onScrollBottom(int l, int t, int oldl, int oldt) {
    }
}
