/*
 * Chrome client for GoodBottomFragment's web view. When a page reports a touch-icon URL, the
 * default handling runs first and that URL is then loaded into the fragment's mallGoodsWebView.
 */
package com.cytadex.android.views.mall;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class GoodBottomWebChromeClient extends WebChromeClient {
	final GoodBottomFragment fragment;

	GoodBottomWebChromeClient(GoodBottomFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReceivedTouchIconUrl(WebView webView, String url,
			boolean precomposed) {
		super.onReceivedTouchIconUrl(webView, url, precomposed);
		fragment.mallGoodsWebView.loadUrl(url);
	}
}
