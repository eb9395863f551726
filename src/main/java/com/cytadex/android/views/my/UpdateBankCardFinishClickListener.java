/*
 * Closes the bank card update screen on click, without submitting the typed card details.
 */
package com.cytadex.android.views.my;

import android.view.View;

class UpdateBankCardFinishClickListener implements View.OnClickListener {

    final UpdateBankCardAct activity;

    UpdateBankCardFinishClickListener(final UpdateBankCardAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
