/*
 * Cancel button of the quantity input dialog: closes the dialog without sending anything, so the
 * row keeps its count even though fragment.currentNumber may already hold the edited value.
 */
package com.cytadex.android.activitys.cart;

import android.view.View;

class NumberDialogCancelListener implements View.OnClickListener {

    final CartNumberClickListener listener;

    final ShopCarNumDialog2 dialog;

    NumberDialogCancelListener(CartNumberClickListener cartNumberClickListener, final ShopCarNumDialog2 shopCarNumDialog) {
        listener=cartNumberClickListener;
        dialog=shopCarNumDialog;
    }

    //取消编辑输入框
    @Override
    public void onClick(View v) {
        dialog.dismiss();

    }
}
