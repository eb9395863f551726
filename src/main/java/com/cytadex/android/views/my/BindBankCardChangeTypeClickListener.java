/*
 * Debounced click handler that forwards a tap to the bank card binding screen's changeCardType.
 */
package com.cytadex.android.views.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BindBankCardChangeTypeClickListener extends DebouncingOnClickListener {

    final BindBankCardActBinding binding;
    final BindBankCardAct activity;

    BindBankCardChangeTypeClickListener(final BindBankCardActBinding binding, final BindBankCardAct activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * DebouncingOnClickListener calls doClick instead of onClick and drops rapid repeat taps.
     */
    @Override
    public void doClick(View v) {
        activity.changeCardType();
    }

}
