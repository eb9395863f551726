/*
 * Keeps SubWebOneActivity's progress bar and title in step with the loading page. Progress updates
 * show and advance the bar, and a value of 100 hides it. When the page title arrives, a
 * useWebTitle activity asks the page script for its appSubName value through the window.control
 * bridge. Otherwise the document title is used when titleName is the literal "title".
 */
package com.cytadex.android.activitys;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class SubWebChromeClient2 extends WebChromeClient {

    final SubWebOneActivity activity;

    public void onProgressChanged(WebView view, int newProgress) {
        // Without a progress bar, for example after the binder's unbind has cleared it, the whole
        // update is skipped, including the super call.
        if (this.activity.webViewProgressBar != null) {
            if (newProgress == 100) {
                this.activity.webViewProgressBar.setVisibility(View.GONE);
            } else {
                // A new load after a finished one re-shows the hidden bar. For example, progress
                // 30 makes the bar visible at 30.
                if (this.activity.webViewProgressBar.getVisibility() == View.GONE) {
                    this.activity.webViewProgressBar.setVisibility(View.VISIBLE);
                }
                this.activity.webViewProgressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }
    }

    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (this.activity.useWebTitle) {
            if (this.activity.webView != null) {
                this.activity.webView.loadUrl("javascript:window.control.showSource(document.getElementById('appSubName').value);");
            }
        } else if (this.activity.titleName.equals("title")) {
            this.activity.getTitleBar().setTitleName(title);
        }
    }

    SubWebChromeClient2(SubWebOneActivity subWebOneActivity) {
        this.activity = subWebOneActivity;
    }
}
