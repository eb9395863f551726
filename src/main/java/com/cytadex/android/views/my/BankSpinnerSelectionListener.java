/*
 * Keeps the activity's bankId in step with the bank picked in the card type spinner.
 */
package com.cytadex.android.views.my;

import android.view.View;
import android.widget.AdapterView;

import com.cytadex.domain.user.BankListInfo;

class BankSpinnerSelectionListener implements AdapterView.OnItemSelectedListener {

    final BankListSubscriber2 owner;

    BankSpinnerSelectionListener(final BankListSubscriber2 owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the activity's current adapter, reached through the subscriber that
        // attached this listener.
        BankListInfo selectBank = owner.activity.cardTypeAdapter.getItem(position);
        owner.activity.bankId = selectBank.id;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

}
