/*
 * Click handler for the QR dialog's delete button. It dismisses the AlertDialog it was constructed
 * with, so each dialog gets its own listener.
 */
package com.cytadex.android.activitys.order.mallorder.fragments;

import android.app.AlertDialog;
import android.view.View;

class QrDialogDismissListener implements View.OnClickListener {

    final QrDialogAction qrAction;
    final AlertDialog dialog;

    QrDialogDismissListener(QrDialogAction action, AlertDialog dialog) {
        this.qrAction = action;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
