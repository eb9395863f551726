/*
 * Closes the activity's cancel dialog on click; the null check makes a click harmless when no
 * dialog has been created yet.
 */
package com.cytadex.android.activitys.order.mallorder.view;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final MallOrderDetailActivity activity;

    DismissClickListener(MallOrderDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        if (activity.cancelDialog != null) {
            activity.cancelDialog.dismiss();
        }
    }
}
