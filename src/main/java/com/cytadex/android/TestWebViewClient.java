/*
 * Keeps link navigation inside the WebView: each clicked URL is loaded in the same view, and
 * returning true stops the system from handling it elsewhere.
 */
package com.cytadex.android;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class TestWebViewClient extends WebViewClient {
    final TestActivity activity;

    TestWebViewClient(TestActivity activity) {
        super();
        this.activity = activity;
    }

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
