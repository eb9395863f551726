package com.cytadex.android.adapter.user;

import android.view.View;

import com.cytadex.domain.my.CollectGood;

/**
 * Passes the row's good to the adapter's itemActionListener on click. That listener must be set,
 * since there is no null check.
 */
class CollectGoodItemDeleteClickListener implements View.OnClickListener {
    final CollectGoodItemAdapter adapter;
    private final CollectGood good;

    CollectGoodItemDeleteClickListener(CollectGoodItemAdapter adapter, CollectGood good) {
        this.adapter = adapter;
        this.good = good;
    }

    public void onClick(View v) {
        this.adapter.itemActionListener.onGoodItemClick(this.good);
    }
}
