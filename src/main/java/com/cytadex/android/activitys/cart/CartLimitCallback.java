/*
 * Bridges the buy-limit dialog back to the cart: when the user confirms adjusted quantities, the
 * items go to the fragment that owns the originating CartCheckSubscriber, through
 * modifyCartNumbers.
 */
package com.cytadex.android.activitys.cart;

import com.cytadex.android.widget.dialog.CheckBuyLimitDialog;
import com.cytadex.api.request.cart.ModifyCartGoodNumBatchItem;

import java.util.List;

class CartLimitCallback implements CheckBuyLimitDialog.ModifyCallback {
    final CartCheckSubscriber parent;

    CartLimitCallback(CartCheckSubscriber parent) {
        this.parent = parent;
    }

    @Override
    public void onModifyConfirmed(List<ModifyCartGoodNumBatchItem> items) {
        parent.fragment.modifyCartNumbers(items);
    }
}
