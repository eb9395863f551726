/*
 * Click listener that closes the ConfirmDialog passed in at construction; ConfirmDialog uses it
 * for buttons left without a listener.
 */
package com.cytadex.android.widget.dialog;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final ConfirmDialog confirmDialog;

    DismissClickListener(ConfirmDialog confirmDialog) {
        this.confirmDialog = confirmDialog;
    }

    @Override
    public void onClick(View v) {
        confirmDialog.dismiss();
    }
}
