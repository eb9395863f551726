/*
 * Click handler for a dialog's confirm button: it closes the AlertDialog first and then starts the
 * activity's product sharing.
 */
package com.cytadex.android.activitys.order.mallorder.view;

import android.app.AlertDialog;
import android.view.View;

class DialogConfirmClickListener implements View.OnClickListener {
    final MallOrderDetailActivity activity;
    final AlertDialog dialog;

    DialogConfirmClickListener(MallOrderDetailActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.shareProduct();
    }
}
