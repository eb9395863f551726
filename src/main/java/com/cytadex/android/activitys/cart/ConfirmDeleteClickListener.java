/*
 * Positive button of the delete confirmation. It deletes the items currently in the activity's
 * checkedItems, a collection that is cleared when a delete response reports success.
 */
package com.cytadex.android.activitys.cart;

import android.content.DialogInterface;

class ConfirmDeleteClickListener implements DialogInterface.OnClickListener {
    final NewShopCartActivity activity;

    ConfirmDeleteClickListener(NewShopCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.deleteCartItems(activity.checkedItems);
    }
}
