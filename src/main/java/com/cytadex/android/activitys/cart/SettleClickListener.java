/*
 * Click handler that forwards each click to the fragment's toggleAllChoose.
 */
package com.cytadex.android.activitys.cart;

import android.view.View;

class SettleClickListener implements View.OnClickListener {

    final ShopCartFragment fragment;

    SettleClickListener(ShopCartFragment shopCartFragment) {
        fragment=shopCartFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.toggleAllChoose();
    }
}
