/*
 * Drives SubWebActivity's progress bar from the WebView's load progress. When a page reports its
 * title, it sets the title bar either from that title or from a page field read through the
 * control bridge.
 */
package com.cytadex.android.activitys;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class SubWebChromeClient extends WebChromeClient {

    final SubWebActivity subWebActivity;

    SubWebChromeClient(SubWebActivity subWebActivity) {
        this.subWebActivity = subWebActivity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (subWebActivity.webViewProgressBar != null) {
            // 100 means the load is done, so the bar is hidden; any lower value re-shows a hidden
            // bar and moves it, so 40 shows the bar at 40.
            if (newProgress == 100) {
                // 网页加载完成
                subWebActivity.webViewProgressBar.setVisibility(View.GONE);
            } else {
                if (subWebActivity.webViewProgressBar.getVisibility() == View.GONE) {
                    subWebActivity.webViewProgressBar.setVisibility(View.VISIBLE);
                }
                subWebActivity.webViewProgressBar.setProgress(newProgress);
            }
            // The base call is skipped once the progress bar has been unbound.
            super.onProgressChanged(view, newProgress);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (subWebActivity.isGetTitle) {
            if(subWebActivity.webView!=null) {
                // Asks the page to pass the value of its appSubName element to the control
                // bridge's showSource method.
                subWebActivity.webView.loadUrl("javascript:window.control.showSource(document.getElementById" +
                        "('appSubName').value);");
            }
        } else {
            // Only the flag value "title" takes the page's own title here.
            if (subWebActivity.titleName.equals("title")) {
                subWebActivity.getTitleBar().setTitleName(title);
            }
        }
    }
}
