/*
 * Cancel action of the recharge screen's dialog: it dismisses the dialog, then closes the screen.
 */
package com.cytadex.android.views.my;

import android.view.View;

class RechargeCancelClickListener implements View.OnClickListener {

    final UduiRechargeAct activity;

    RechargeCancelClickListener(final UduiRechargeAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
        activity.finish();
    }

}
