/*
 * Click handler that only closes the activity's confirm dialog and leaves the order and payment
 * state as they were.
 */
package com.cytadex.android;

import android.view.View;

class PayDismissClickListener implements View.OnClickListener {
    final UDuiPayActivity activity;

    PayDismissClickListener(UDuiPayActivity activity) {
        super();
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.confirmDialog.dismiss();
    }
}
