/*
 * Click handler that dismisses its dialog; showPromoDialog attaches it to the promo dialog's close
 * image.
 */
package com.cytadex.android.common;

import android.app.AlertDialog;
import android.view.View;

final class DismissDialogListener implements View.OnClickListener {
    final AlertDialog dialog;

    DismissDialogListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
