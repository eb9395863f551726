/*
 * Finishes the withdrawal detail activity when the attached view is clicked, without setting a
 * result.
 */
package com.cytadex.android.views.my;

import android.view.View;

class WithdrawDetailBackListener implements View.OnClickListener {
    final WithdrawDetailAct activity;

    WithdrawDetailBackListener(WithdrawDetailAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
