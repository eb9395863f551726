/*
 * Closes LoginActivity's dialog when the view it is attached to is clicked. It reaches that
 * activity through the LoginSubscriber it was given.
 */
package com.cytadex.android.activitys.auth;

import android.view.View;

// 对话框点击事件
class CancelDialogClickListener implements View.OnClickListener
{
    final LoginSubscriber owner;

    CancelDialogClickListener(LoginSubscriber subscriber)
    {
        this.owner = subscriber;
    }

    @Override
    public void onClick(View v)
    {
        owner.loginActivity.dialog.dismiss();
    }
}
