package com.cytadex.android.adapter.mall;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the buyer's note of one seller's order in the adapter's buyerMessages at that position.
 */
class MenoTextWatcher implements TextWatcher {
    private final MallOrderCarListviewAdapter adapter;
    private final int position;

    MenoTextWatcher(MallOrderCarListviewAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        adapter.buyerMessages.set(position, s.toString());
    }
}
