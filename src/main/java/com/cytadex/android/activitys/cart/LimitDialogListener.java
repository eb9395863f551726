/*
 * Connects the purchase-limit dialog back to the cart. When the user confirms edited quantities,
 * the batch items reach the activity's modifyCartNumbers through the owning CheckoutSubscriber.
 */
package com.cytadex.android.activitys.cart;

import com.cytadex.android.widget.dialog.CheckBuyLimitDialog;
import com.cytadex.api.request.cart.ModifyCartGoodNumBatchItem;

import java.util.List;

class LimitDialogListener implements CheckBuyLimitDialog.ModifyCallback {
    final CheckoutSubscriber parent;

    LimitDialogListener(CheckoutSubscriber parent) {
        this.parent = parent;
    }

    @Override
    public void onModifyConfirmed(List<ModifyCartGoodNumBatchItem> modifyItems) {
        parent.activity.modifyCartNumbers(modifyItems);
    }
}
