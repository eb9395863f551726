/*
 * Finishes the withdrawal record activity when the attached view is clicked, without setting a
 * result.
 */
package com.cytadex.android.views.my;

import android.view.View;

class WithdrawRecordBackListener implements View.OnClickListener {
    final WithdrawRecordAct activity;

    WithdrawRecordBackListener(WithdrawRecordAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
