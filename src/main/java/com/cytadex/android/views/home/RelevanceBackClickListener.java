/*
 * Closes RelevanceActivity when the view it is attached to is clicked, by calling finish on the
 * activity it was built with.
 */
package com.cytadex.android.views.home;

import android.view.View;

class RelevanceBackClickListener implements View.OnClickListener {
    final RelevanceActivity activity;

    RelevanceBackClickListener(RelevanceActivity relevanceActivity) {
        this.activity = relevanceActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
