/*
 * Confirm button of the delete dialog; whatever the fragment's payItems holds at click time is
 * passed to deleteCartItems.
 */
package com.cytadex.android.activitys.cart;

import android.content.DialogInterface;

/**
 * 删除购物车产品的确定按钮
 */
class CartConfirmClickListener implements DialogInterface.OnClickListener {

    final ShopCartFragment fragment;

    CartConfirmClickListener(ShopCartFragment shopCartFragment) {
        fragment=shopCartFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.deleteCartItems(fragment.payItems);
    }
}
