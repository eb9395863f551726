/*
 * On click, opens ForgetPasswordOneTypeActivity from LoginActivity and expects a result back. It
 * then plays the activity's right-to-left transition and closes the dialog.
 */
package com.cytadex.android.activitys.auth;

import android.content.Intent;
import android.view.View;

import com.cytadex.android.activitys.auth.forget.ForgetPasswordOneTypeActivity;

// 对话框点击事件
class ForgetPasswordTypeClickListener implements View.OnClickListener
{
    final LoginSubscriber owner;

    ForgetPasswordTypeClickListener(LoginSubscriber subscriber)
    {
        this.owner = subscriber;
    }

    @Override
    public void onClick(View v)
    {
        // LoginActivity's result callback receives 259 as the request code for this launch.
        owner.loginActivity.startActivityForResult(new Intent(owner.loginActivity,
            ForgetPasswordOneTypeActivity.class), 259);
        owner.loginActivity.animRightToLeft();
        owner.loginActivity.dialog.dismiss();
    }
}
