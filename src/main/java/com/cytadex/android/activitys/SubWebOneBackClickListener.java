/*
 * Title-bar back button for SubWebOneActivity. It steps back in WebView history, except that the
 * "红包" page closes at once, and closes the screen when there is no history.
 */
package com.cytadex.android.activitys;

import android.view.View;

class SubWebOneBackClickListener implements View.OnClickListener {

    final SubWebOneActivity activity;

    SubWebOneBackClickListener(SubWebOneActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        if (activity.webView != null && activity.webView.canGoBack()) {
            if ("红包".equals(activity.titleName)) {
                activity.finish();
            } else {
                activity.webView.goBack();
            }
        } else {
            activity.finish();
        }
    }
}
