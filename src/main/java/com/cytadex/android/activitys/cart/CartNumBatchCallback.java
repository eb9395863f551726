/*
 * Callback from the buy-limit dialog: when the user confirms the adjusted quantities, the batch of
 * cart items is passed to the owning subscriber's activity through updateCartNum.
 */
package com.cytadex.android.activitys.cart;

import com.cytadex.android.widget.dialog.CheckBuyLimitDialog;
import com.cytadex.api.request.cart.ModifyCartGoodNumBatchItem;

import java.util.List;

class CartNumBatchCallback implements CheckBuyLimitDialog.ModifyCallback {
    final CheckoutCheckSubscriber owner;

    CartNumBatchCallback(CheckoutCheckSubscriber owner) {
        this.owner = owner;
    }

    @Override
    public void onModifyConfirmed(List<ModifyCartGoodNumBatchItem> itemList) {
        this.owner.activity.updateCartNum(itemList);
    }
}
