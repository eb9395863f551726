/*
 * Maps the refresh layout's pull actions to fragment page loads of 14 items each. Refresh reloads
 * page 1, and load-more asks for the page after the last one received.
 */
package com.cytadex.android.activitys.special.fragment;

import com.cytadex.components.widget.pulltorefresh.AppRefreshLayout;

class RefreshListener implements AppRefreshLayout.OnLoadListener {

    final SpecialItemFragment fragment;

    RefreshListener(SpecialItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadPage(1, 14);
    }

    @Override
    public void onLoadMore() {

        fragment.loadPage(fragment.pageNo + 1, 14);
    }
}
