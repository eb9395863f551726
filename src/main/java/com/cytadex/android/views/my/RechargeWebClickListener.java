/*
 * From the recharge dialog, opens the activity's couponUrl in the in-app web screen, then closes
 * the dialog and the recharge screen.
 */
package com.cytadex.android.views.my;

import android.view.View;

import com.cytadex.android.activitys.SubWebActivity;

class RechargeWebClickListener implements View.OnClickListener {

    final UduiRechargeAct activity;

    RechargeWebClickListener(final UduiRechargeAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the new screen starts and the activity finishes.
        activity.dialog.dismiss();
        activity.startActivity(SubWebActivity.getStartIntent(activity, activity.couponUrl, null, false));
        activity.finish();
    }

}
