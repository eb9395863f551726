/*
 * Closes the goods list activity when the view this listener is attached to is clicked.
 */
package com.cytadex.android.views.mall;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final MallGoodListActivity activity;

    BackClickListener(MallGoodListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
