/*
 * Click handler for the pay-password dialog. It dismisses the dialog, opens the pay-password
 * settings screen and plays the right-to-left transition.
 */
package com.cytadex.android.activitys.order;

import android.content.Intent;
import android.view.View;

import com.cytadex.android.views.my.SettingPayPasswordAct;

class PayPasswordSetClickListener implements View.OnClickListener {
    final OrderBuyActivity activity;

    PayPasswordSetClickListener(OrderBuyActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // payPasswordDialog must already exist when this runs, since dismiss is called on it
        // without a check.
        activity.payPasswordDialog.dismiss();
        activity.startActivity(new Intent(activity, SettingPayPasswordAct.class));
        activity.animRightToLeft();
    }
}
