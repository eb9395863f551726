/*
 * Debounced handler for the cardholder delete icon on the bank card update screen.
 */
package com.cytadex.android.views.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CardholderDeleteClickListener extends DebouncingOnClickListener {

    final UpdateBankCardActBinding binding;
    final UpdateBankCardAct activity;

    CardholderDeleteClickListener(final UpdateBankCardActBinding binding, final UpdateBankCardAct activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        // Shares onBtnDeleteClick with the card number icon, and passes the view so that method
        // can tell the two apart.
        activity.onBtnDeleteClick(v);
    }

}
