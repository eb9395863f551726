/*
 * Click handler that closes the given ShopCarNumDialog2 and does nothing else, leaving the cart
 * item's quantity untouched.
 */
package com.cytadex.android.activitys.cart;

import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {
    final ShopsCarFragment fragment;
    final ShopCarNumDialog2 dialog;

    DialogDismissClickListener(ShopsCarFragment fragment, ShopCarNumDialog2 dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
