/*
 * Click handler for the find-password button of the wrong-password warning dialog. It opens
 * ForgetPayPasswordAct, calls the activity's animRightToLeft, and then dismisses the dialog stored
 * on the activity.
 */
package com.cytadex.android;

import android.content.Intent;
import android.view.View;

import com.cytadex.android.views.my.ForgetPayPasswordAct;

class ForgetPasswordClickListener implements View.OnClickListener {
    final AliPayCallback callback;

    ForgetPasswordClickListener(AliPayCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        this.callback.activity.startActivity(new Intent(this.callback.activity, ForgetPayPasswordAct.class));
        this.callback.activity.animRightToLeft();
        this.callback.activity.dialog.dismiss();
    }
}
