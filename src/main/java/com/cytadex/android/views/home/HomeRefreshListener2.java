/*
 * Pull-to-refresh handler for HomeFragment's scroll view. It stamps the current time as the
 * last-updated label and refreshes the grid header. It re-syncs cookies into the header's WebView
 * when one exists, then marks the refresh complete.
 */
package com.cytadex.android.views.home;

import android.webkit.WebView;
import android.widget.ScrollView;

import com.cytadex.android.common.CookieUtils;
import com.cytadex.android.library.PullToRefreshBase;
import com.cytadex.utils.DateUtil;

class HomeRefreshListener2 implements PullToRefreshBase.OnRefreshListener<ScrollView> {

  private final HomeFragment fragment;

  HomeRefreshListener2(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
    String label = DateUtil.formatWithPattern(System.currentTimeMillis(),
        "yyyy-MM-dd HH:mm");
    fragment.scrollRefreshView.setLastUpdatedLabel(label);
    fragment.homeGridViewHeaderView.refresh();
    WebView webView = fragment.homeGridViewHeaderView.getWebView();
    if (webView != null) {
      CookieUtils.syncCookies(fragment.getHostContext(), webView);
    }
    // Completion is signalled in the same call, right after the header refresh call returns.
    fragment.scrollRefreshView.onRefreshComplete();
  }
}
