/*
 * Click handler for the OK button of the account-locked dialog; it only dismisses the dialog
 * stored on the activity.
 */
package com.cytadex.android;

import android.view.View;

class ConfirmDialogListener2 implements View.OnClickListener {
    final AliPayCallback callback;

    ConfirmDialogListener2(AliPayCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        this.callback.activity.dialog.dismiss();
    }
}
