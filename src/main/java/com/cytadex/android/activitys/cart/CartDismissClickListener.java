/*
 * Click listener that closes the given quantity dialog when its view is tapped; it keeps no other
 * state.
 */
package com.cytadex.android.activitys.cart;

import android.view.View;

class CartDismissClickListener implements View.OnClickListener {
    final ShopCarNumDialog2 callback;

    CartDismissClickListener(ShopCarNumDialog2 callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        this.callback.dismiss();
    }
}
