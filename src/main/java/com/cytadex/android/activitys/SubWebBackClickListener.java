/*
 * Title-bar back button for SubWebActivity. It steps back through WebView history, except that the
 * "红包" page closes at once. With no history it closes, or, if launched with toMain set, opens
 * MainActivity first.
 */
package com.cytadex.android.activitys;

import android.content.Intent;
import android.view.View;

import com.cytadex.android.views.MainActivity;

class SubWebBackClickListener implements View.OnClickListener {
    final SubWebActivity subWebActivity;

    SubWebBackClickListener(SubWebActivity subWebActivity) {
        this.subWebActivity = subWebActivity;
    }

    @Override
    public void onClick(View view) {
        if (subWebActivity.webView != null && subWebActivity.webView.canGoBack()) {
            if ("红包".equals(subWebActivity.titleName)) {
                subWebActivity.finish();
            } else {
                subWebActivity.webView.goBack();
            }
        } else {
            // toMain defaults to false, so an intent without it simply closes the screen.
            if (subWebActivity.getIntent().getBooleanExtra("toMain", false)) {
                Intent intent = new Intent(subWebActivity, MainActivity.class);
                intent.putExtra("start", "start");
                subWebActivity.startActivity(intent);
                subWebActivity.finish();
            } else {
                subWebActivity.finish();
            }

        }
    }
}
