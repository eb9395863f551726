/*
 * Close-button listener for the lottery popup built by LotteryResultSubscriber; it only dismisses
 * that AlertDialog, which also fires LotteryDismissListener.
 */
package com.cytadex.android.widget.dialog;

import android.app.AlertDialog;
import android.view.View;

class LotteryCloseClickListener
    implements android.view.View.OnClickListener
{
    final LotteryResultSubscriber owner;
    final AlertDialog dialog;

    LotteryCloseClickListener(LotteryResultSubscriber owner, AlertDialog dialog)
    {
        this.owner = owner;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View view)
    {
        dialog.dismiss();
    }

}
