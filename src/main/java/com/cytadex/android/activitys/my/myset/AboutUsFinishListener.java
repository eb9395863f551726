/*
 * Click listener that closes the given AboutUsActivity by calling finish on it each time its view
 * is clicked.
 */
package com.cytadex.android.activitys.my.myset;

import android.view.View;

class AboutUsFinishListener implements View.OnClickListener {
    final AboutUsActivity activity;

    AboutUsFinishListener(AboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
