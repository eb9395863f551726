/*
 * Chrome client for the detail WebView; it keeps the owning fragment, but its progress and title
 * callbacks take no action.
 */
package com.cytadex.android.MallDetaileTest.fragment;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ContentWebChromeClient extends WebChromeClient {
    final ContentDetailFragment fragment;

    ContentWebChromeClient(ContentDetailFragment fragment) {
        this.fragment = fragment;
    }

    public void onProgressChanged(WebView webView, int progress) {
    }

    public void onReceivedTitle(WebView view, String title) {
        if (title.length() > 16) {
        }
    }
}
