/*
 * Click listener that closes the ShopCarNumDialog2 it holds; the activity reference is stored
 * alongside, but a click only calls dismiss.
 */
package com.cytadex.android.activitys.cart;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final OldShopsCarActivity activity;
    final ShopCarNumDialog2 callback;

    DismissClickListener(OldShopsCarActivity activity, ShopCarNumDialog2 callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        this.callback.dismiss();
    }
}
