/*
 * Click handler that closes the number dialog passed in when its view is clicked, and also holds a
 * reference to the owning cart fragment.
 */
package com.cytadex.android.activitys.cart;

import android.view.View;

class AccountClickListener implements View.OnClickListener {
    AccountClickListener(ShopsCarFragment fragment, ShopCarNumDialog2 callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.dismiss();
    }

    final ShopCarNumDialog2 callback;
    final ShopsCarFragment fragment;
}
