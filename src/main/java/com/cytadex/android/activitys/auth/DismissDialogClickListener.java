/*
 * Dismisses LoginActivity's dialog on click, reaching the activity through the LoginSubscriber
 * passed in at construction.
 */
package com.cytadex.android.activitys.auth;

import android.view.View;

class DismissDialogClickListener implements View.OnClickListener
{
    final LoginSubscriber owner;

    DismissDialogClickListener(LoginSubscriber subscriber)
    {
        this.owner = subscriber;
    }

    @Override
    public void onClick(View v)
    {
        owner.loginActivity.dialog.dismiss();
    }
}
