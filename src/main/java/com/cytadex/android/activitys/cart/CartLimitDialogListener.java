/*
 * Links the purchase-limit dialog back to the cart: when the user confirms, the adjusted
 * quantities go to the fragment's modifyCartNumbers.
 */
package com.cytadex.android.activitys.cart;

import com.cytadex.android.widget.dialog.CheckBuyLimitDialog;
import com.cytadex.api.request.cart.ModifyCartGoodNumBatchItem;

import java.util.List;

/**
 * 限购信息的dialog的监听事件
 */
class CartLimitDialogListener implements CheckBuyLimitDialog.ModifyCallback {

    /**
     * Held only to reach the fragment through the subscriber that created this listener.
     */
    final CheckBuyLimitSubscriber subscriber;

    CartLimitDialogListener(CheckBuyLimitSubscriber checkBuyLimitSubscriber) {
        this.subscriber=checkBuyLimitSubscriber;
    }

    @Override
    public void onModifyConfirmed(List<ModifyCartGoodNumBatchItem> list) {
        //修改商品数量
        subscriber.fragment.modifyCartNumbers(list);
    }
}
