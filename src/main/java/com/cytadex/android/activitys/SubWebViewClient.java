/*
 * Page-loading callbacks for SubWebActivity's WebView. Each page start records whether the page is
 * on the app's host and shows the progress bar, and a finished or failed load hides it. Link loads
 * are routed through urlFilter, and each finished page is asked to run its appLogin function.
 */
package com.cytadex.android.activitys;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cytadex.util.LogUtils;

class SubWebViewClient extends WebViewClient {

    final SubWebActivity subWebActivity;

    SubWebViewClient(SubWebActivity subWebActivity) {
        this.subWebActivity = subWebActivity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        LogUtils.debug("url================",url);
        return subWebActivity.urlFilter(view, url);
    }


    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (subWebActivity.webViewProgressBar != null) {
            subWebActivity.webViewProgressBar.setVisibility(View.GONE);
        }
        // Calls the page's global appLogin function after every finished load.
        if (subWebActivity.webView != null)
            subWebActivity.webView.loadUrl("javascript:appLogin()");
    }

    /**
     * This overload is only called on API 23 and later.
     */
    @SuppressLint("NewApi")
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (subWebActivity.webViewProgressBar != null) {
            subWebActivity.webViewProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Recomputed at each page start, so the bridge's host check follows navigation to other
        // sites.
        subWebActivity.pageOnAppHost = subWebActivity.isAppHost(url);
        if (subWebActivity.webViewProgressBar != null) {
            subWebActivity.webViewProgressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Any certificate error cancels the load, so a page with an invalid certificate is never
        // shown.
        handler.cancel();
    }
}
