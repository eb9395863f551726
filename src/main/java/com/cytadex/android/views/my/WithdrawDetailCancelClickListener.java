/*
 * Sends debounced clicks on the withdrawal cancel button to the detail activity's onBtnClick,
 * which takes no view. The binder reference is stored, but doClick does not read it.
 */
package com.cytadex.android.views.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WithdrawDetailCancelClickListener extends DebouncingOnClickListener {
    final WithdrawDetailBinder binder;
    final WithdrawDetailAct activity;

        WithdrawDetailCancelClickListener(WithdrawDetailBinder binder, WithdrawDetailAct activity) {
            this.binder = binder;
                    this.activity = activity;
        }

        @Override public void doClick( View view) {
                activity.onBtnClick();
            }
}
