package com.cytadex.android.adapter.user;

import android.view.View;

import com.cytadex.domain.my.CollectGood;

/**
 * Sends a click on a collected-good row to the adapter's collectGoodListener with that good, and
 * is ignored while no listener is set.
 */
class CollectGoodItemClickListener implements View.OnClickListener {
    final CollectGoodItemAdapter adapter;
    private final CollectGood good;

    CollectGoodItemClickListener(CollectGoodItemAdapter adapter, CollectGood good) {
        this.adapter = adapter;
        this.good = good;
    }

    public void onClick(View v) {
        if (this.adapter.collectGoodListener != null) {
            this.adapter.collectGoodListener.onGoodClick(this.good);
        }
    }
}
