/*
 * Dialog button listener with an empty click body; it holds the activity but changes no state.
 */
package com.cytadex.android.activitys.cart;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final NewShopCartActivity activity;

    CancelClickListener(NewShopCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
