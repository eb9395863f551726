/*
 * Keeps link navigation inside the second fragment's goods web view by loading each requested URL
 * into that view itself.
 */
package com.cytadex.android.views.my;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class RedPackageInfoSecondWebViewClient extends WebViewClient {
  final RedPackageInfoSecondFra fragment;

  RedPackageInfoSecondWebViewClient(RedPackageInfoSecondFra fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    /* 设置之后，所有新的内容应用内加载，不会打开浏览器 */
    fragment.shopGoodsWebView.loadUrl(url);
    // Returning true marks the load as handled, so the WebView does not process the URL again.
    return true;
  }
}
