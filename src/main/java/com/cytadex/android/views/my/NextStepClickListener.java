/*
 * Debounced handler for the bank card screen's save button, calling onBtnClick with no arguments.
 */
package com.cytadex.android.views.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NextStepClickListener extends DebouncingOnClickListener {

    final UpdateBankCardActBinding binding;
    final UpdateBankCardAct activity;

    NextStepClickListener(final UpdateBankCardActBinding binding, final UpdateBankCardAct activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        // Unlike the two delete listeners, this one does not pass the view on.
        activity.onBtnClick();
    }

}
