/*
 * Closes the special page when the title bar's back button is tapped, by finishing the activity it
 * was built with.
 */
package com.cytadex.android.activitys.special;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final SpecialPageActivity activity;

    BackClickListener(SpecialPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
