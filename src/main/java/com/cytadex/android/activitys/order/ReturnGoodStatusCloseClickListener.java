/*
 * Finishes the return-goods status screen when the view is clicked, without setting a result.
 */
package com.cytadex.android.activitys.order;

import android.view.View;

class ReturnGoodStatusCloseClickListener implements View.OnClickListener {
    final ReturnGoodStatusActivity activity;

    ReturnGoodStatusCloseClickListener(ReturnGoodStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
