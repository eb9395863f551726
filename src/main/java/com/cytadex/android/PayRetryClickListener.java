/*
 * Click handler that closes the confirm dialog and then passes the activity's current order number
 * to onPaySuccess.
 */
package com.cytadex.android;

import android.view.View;

class PayRetryClickListener implements View.OnClickListener {
    final UDuiPayActivity activity;

    PayRetryClickListener(UDuiPayActivity activity) {
        super();
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.confirmDialog.dismiss();
        this.activity.onPaySuccess(this.activity.orderNo);
    }
}
