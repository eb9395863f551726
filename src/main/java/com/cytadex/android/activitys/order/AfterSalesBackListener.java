/*
 * Closes the after-sales list screen when its back control is tapped, by finishing the activity it
 * holds.
 */
package com.cytadex.android.activitys.order;

import android.view.View;

class AfterSalesBackListener implements View.OnClickListener {
    final AfterSalesListActivity activity;

    AfterSalesBackListener(AfterSalesListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
