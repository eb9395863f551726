/*
 * Forwards refresh requests from the web mall view to the home page, which re-requests the
 * homepage bundle for the stored version with doUpdate set.
 */
package com.cytadex.android.views.home.page;

import com.cytadex.android.views.home.HomeWebMallView;
import com.cytadex.util.AppPrefs;

class HomeWebRefreshListener implements HomeWebMallView.WebMallListener {
    final MallHomePageFragment fragment;

    HomeWebRefreshListener(MallHomePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.requestHomepage(AppPrefs.getHomepageVersion(), true);
    }
}
