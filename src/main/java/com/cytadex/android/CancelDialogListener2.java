/*
 * Click handler for the try-again button of the wrong-password warning dialog; it closes whichever
 * dialog the activity currently holds.
 */
package com.cytadex.android;

import android.view.View;

class CancelDialogListener2 implements View.OnClickListener {
    final AliPayCallback callback;

    CancelDialogListener2(AliPayCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        this.callback.activity.dialog.dismiss();
    }
}
