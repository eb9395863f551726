/*
 * Click handler that dismisses its dialog; showPopupDialog attaches it to that dialog's close
 * image.
 */
package com.cytadex.android.common;

import android.app.AlertDialog;
import android.view.View;

final class CloseDialogListener implements View.OnClickListener {
    final AlertDialog dialog;

    CloseDialogListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
