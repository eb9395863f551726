/*
 * Closes the search screen when its view is tapped, by finishing the activity given at
 * construction.
 */
package com.cytadex.android.activitys.search;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final SearchActivity activity;

    BackClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
