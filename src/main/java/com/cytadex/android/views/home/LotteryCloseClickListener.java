/*
 * Click handler for the lottery dialog's close button. Dismissing the dialog also triggers the
 * dismiss listener set by LotteryDialogSubscriber.
 */
package com.cytadex.android.views.home;

import android.app.AlertDialog;
import android.view.View;

class LotteryCloseClickListener implements View.OnClickListener {

    private final LotteryDialogSubscriber owner;
    private final AlertDialog dialog;

    LotteryCloseClickListener(LotteryDialogSubscriber owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;

    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
