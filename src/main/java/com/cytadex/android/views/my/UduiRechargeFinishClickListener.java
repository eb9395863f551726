/*
 * Closes the recharge screen on click; unlike the cancel and web listeners, it dismisses no
 * dialog.
 */
package com.cytadex.android.views.my;

import android.view.View;

class UduiRechargeFinishClickListener implements View.OnClickListener {

    final UduiRechargeAct activity;

    UduiRechargeFinishClickListener(final UduiRechargeAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
