/*
 * Opens SettingPayPasswordAct from the account-and-security activity. The status subscriber
 * installs this listener when the user has no payment password yet.
 */
package com.cytadex.android.activitys.my.myset;

import android.content.Intent;
import android.view.View;

import com.cytadex.android.views.my.SettingPayPasswordAct;

class SetPayPasswordClickListener implements View.OnClickListener {
    final PayPasswordStatusSubscriber parent;

    SetPayPasswordClickListener(PayPasswordStatusSubscriber parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        parent.activity.startActivity(new Intent(parent.activity, SettingPayPasswordAct.class));
    }
}
