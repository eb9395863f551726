/*
 * Text watcher on notPayView that forwards each edit to the same onMoneyChange the amount field
 * uses, so edits to either field reach one handler.
 */
package com.cytadex.android.activitys.order;

import android.text.Editable;
import android.text.TextWatcher;

class NotPayTextWatcher2 implements TextWatcher {
    final OrderBuyActivityBinding binding;
    final OrderBuyActivity activity;

    NotPayTextWatcher2(OrderBuyActivityBinding binding, OrderBuyActivity activity) {
        this.binding = binding;
        this.activity =activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The before and after callbacks are empty, so only this call reports the edit.
        this.activity.onMoneyChange(s, start, before, count);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
