/*
 * Click handler that finishes the TOSActivity it was built with, so a click closes that screen.
 */
package com.cytadex.android.views.commons;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final TOSActivity activity;

    BackClickListener(TOSActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
