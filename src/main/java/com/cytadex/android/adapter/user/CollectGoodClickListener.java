package com.cytadex.android.adapter.user;

import android.view.View;

import com.cytadex.domain.my.CollectGood;

/**
 * Forwards a row click to the adapter's clickListener with the row's good, and does nothing while
 * no listener is set.
 */
class CollectGoodClickListener implements View.OnClickListener {
    final CollectGoodAdapter adapter;
    private final CollectGood good;

    CollectGoodClickListener(CollectGoodAdapter adapter, CollectGood good) {
        this.adapter = adapter;
        this.good = good;
    }

    public void onClick(View v) {
        if (this.adapter.clickListener != null) {
            this.adapter.clickListener.onGoodClick(this.good);
        }
    }
}
