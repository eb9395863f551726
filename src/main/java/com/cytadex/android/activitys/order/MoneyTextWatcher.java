/*
 * Text watcher on the order-buy amount field that forwards each edit, with its start, before and
 * count values, to the activity's onMoneyChange.
 */
package com.cytadex.android.activitys.order;

import android.text.Editable;
import android.text.TextWatcher;

class MoneyTextWatcher implements TextWatcher {
    final OrderBuyActivityBinding binding;
    final OrderBuyActivity activity;


    MoneyTextWatcher(OrderBuyActivityBinding binding, OrderBuyActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only this callback acts; the before and after callbacks are empty, so the activity sees
        // each edit once.
        this.activity.onMoneyChange(s, start, before, count);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
