/*
 * Closes the transfer screen on click, with no result or transition set here.
 */
package com.cytadex.android.views.my;

import android.view.View;

class TransferFinishClickListener implements View.OnClickListener {

    final UduiTransferAct activity;

    TransferFinishClickListener(final UduiTransferAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
