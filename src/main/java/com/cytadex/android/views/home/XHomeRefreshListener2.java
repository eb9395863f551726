/*
 * Pull-to-refresh handler for XHomeFragment's scroll view. It sets the last-updated label to the
 * current minute, refreshes the grid header and marks the refresh complete in the same call.
 */
package com.cytadex.android.views.home;

import android.widget.ScrollView;

import com.cytadex.android.library.PullToRefreshBase;
import com.cytadex.utils.DateUtil;

class XHomeRefreshListener2 implements PullToRefreshBase.OnRefreshListener<ScrollView> {

    private final XHomeFragment fragment;

    XHomeRefreshListener2(XHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
        String label = DateUtil.formatWithPattern(System.currentTimeMillis(), "yyyy-MM-dd HH:mm");
        // Unlike HomeRefreshListener2, no cookies are synced into a WebView here.
        fragment.scrollView.setLastUpdatedLabel(label);
        fragment.homeGridViewHeaderView.refresh();
        fragment.scrollView.onRefreshComplete();
    }
}
