/*
 * Back action of the SettingsActivity title bar: it finishes the activity and sets no result.
 */
package com.cytadex.android.activitys.my.myset;

import android.view.View;

class SettingsBackClickListener implements View.OnClickListener{

    final SettingsActivity activity;

    SettingsBackClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();

    }
}
