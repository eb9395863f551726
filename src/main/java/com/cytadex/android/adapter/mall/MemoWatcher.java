/*
 * Copies the note's text into the buyerMessage field of MallOrderGoodListviewAdapter after every
 * edit. The other two TextWatcher callbacks do nothing.
 */
package com.cytadex.android.adapter.mall;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the buyer's note of the order in the adapter's buyerMessage.
 */
class MemoWatcher implements TextWatcher {
    private final MallOrderGoodListviewAdapter adapter;

    MemoWatcher(MallOrderGoodListviewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The whole current text is stored on each change, so clearing the field leaves an empty
        // string, not null.
        adapter.buyerMessage = s.toString();
    }
}
