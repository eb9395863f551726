/*
 * When the page reports a touch-icon URL, runs the default handling and then loads that URL into
 * the second fragment's goods web view.
 */
package com.cytadex.android.views.my;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class RedPackageInfoSecondChromeClient extends WebChromeClient {
  final RedPackageInfoSecondFra fragment;

  RedPackageInfoSecondChromeClient(RedPackageInfoSecondFra fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onReceivedTouchIconUrl(WebView view, String url,
                                     boolean precomposed) {
    super.onReceivedTouchIconUrl(view, url, precomposed);
    fragment.shopGoodsWebView.loadUrl(url);
  }
}
