/*
 * Debounced handler for the card number delete icon on the bank card update screen.
 */
package com.cytadex.android.views.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CardNumberDeleteClickListener extends DebouncingOnClickListener {

    final UpdateBankCardActBinding binding;
    final UpdateBankCardAct activity;

    CardNumberDeleteClickListener(final UpdateBankCardActBinding binding, final UpdateBankCardAct activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        // The tapped view is the only thing that differs from the cardholder listener, so
        // onBtnDeleteClick can use it to tell which icon fired.
        activity.onBtnDeleteClick(v);
    }

}
