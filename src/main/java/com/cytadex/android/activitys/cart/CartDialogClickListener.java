/*
 * Dialog button listener with an empty onClick, so pressing the button runs no cart logic.
 */
package com.cytadex.android.activitys.cart;

import android.content.DialogInterface;

/**
 * 购物车对话框的按钮，点击后不做处理
 */
class CartDialogClickListener implements DialogInterface.OnClickListener {
    final ShopCartFragment fragment;

    CartDialogClickListener(ShopCartFragment shopCartFragment) {
        fragment=shopCartFragment;
    }

    @Override
    public void onClick(final DialogInterface dialog, int which) {
    }
}
