/*
 * Close button of the lottery dialog, which only dismisses it; the flag updates happen in
 * LotteryDismissListener, which the dismissal triggers.
 */
package com.cytadex.android.views.home.page;

import android.app.AlertDialog;
import android.view.View;

class LotteryCloseListener implements View.OnClickListener {
    final LotteryCallback owner;
    final AlertDialog dialog;

    LotteryCloseListener(LotteryCallback owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
