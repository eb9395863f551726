/*
 * Opens UpdatePayPasswordAct from the account-and-security activity. The status subscriber
 * installs this listener on the reset item when the user already has a payment password.
 */
package com.cytadex.android.activitys.my.myset;

import android.content.Intent;
import android.view.View;

import com.cytadex.android.views.my.UpdatePayPasswordAct;

class UpdatePayPasswordClickListener implements View.OnClickListener {
    final PayPasswordStatusSubscriber parent;

    UpdatePayPasswordClickListener(PayPasswordStatusSubscriber parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        parent.activity.startActivity(new Intent(parent.activity, UpdatePayPasswordAct.class));
    }
}
