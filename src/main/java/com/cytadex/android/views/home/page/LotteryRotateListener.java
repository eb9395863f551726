/*
 * Second button of the lottery dialog: it dismisses the dialog, which triggers
 * LotteryDismissListener, then opens a web page in SubWebActivity.
 */
package com.cytadex.android.views.home.page;

import android.app.AlertDialog;
import android.view.View;

import com.cytadex.android.activitys.SubWebActivity;

class LotteryRotateListener implements View.OnClickListener {
    final LotteryCallback owner;
    final AlertDialog dialog;

    LotteryRotateListener(LotteryCallback owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // The context comes from LotteryCallback, the same one the dialog was built with.
        owner.context.startActivity(SubWebActivity.getStartIntent(owner.context,"http://wx.mall.example/app/subject/discount/rotate524.html","折扣街", true));
    }
}
