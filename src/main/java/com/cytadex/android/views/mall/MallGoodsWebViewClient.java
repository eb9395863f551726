/*
 * Makes a GoodBottomFragment's web view load every link in place, and records in fragment.loaded
 * whether the last page finished without a main-frame error.
 */
package com.cytadex.android.views.mall;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class MallGoodsWebViewClient extends WebViewClient {
    private final GoodBottomFragment fragment;
    private boolean loadFailed;

    MallGoodsWebViewClient(GoodBottomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The url is loaded into the fragment's web view and true is returned, so the system does
        // not hand the link elsewhere.
        fragment.mallGoodsWebView.loadUrl(url);
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // The flag is reset for each new page, so an earlier failure does not carry over.
        loadFailed = false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        fragment.loaded = !loadFailed;
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Only main-frame errors mark the page as failed; a subresource error clears loaded now,
        // but onPageFinished can set it back to true.
        if (request.isForMainFrame()) loadFailed = true;
        fragment.loaded = false;
    }
}
