/*
 * Closes the pay-password dialog and opens the pay-password settings screen with a right-to-left
 * transition.
 */
package com.cytadex.android.activitys.order;

import android.content.Intent;
import android.view.View;

import com.cytadex.android.views.my.SettingPayPasswordAct;

class PaySettingPasswordClickListener implements View.OnClickListener {
    final OrderPayActivity activity;

    PaySettingPasswordClickListener(OrderPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.payPasswordDialog.dismiss();
        // The transition is applied right after the new activity is started.
        activity.startActivity(new Intent(activity, SettingPayPasswordAct.class));
        activity.animRightToLeft();
    }
}
