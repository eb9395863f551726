/*
 * Debounced click listener that sends each click to BindBankCardAct.onBtnDeleteClick with the
 * clicked view. Taps in quick succession are dropped by the base class, and the binder is stored
 * but not read here.
 */
package com.cytadex.android.views.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BindBankCardDeleteClickAction extends DebouncingOnClickListener {
    final BindBankCardActBinding binder;
    final BindBankCardAct activity;

    BindBankCardDeleteClickAction(BindBankCardActBinding binder, BindBankCardAct activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBtnDeleteClick(view);
    }

}
