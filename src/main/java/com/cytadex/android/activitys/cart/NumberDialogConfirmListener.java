/*
 * Confirm button of the quantity input dialog: submits the change through the fragment's
 * updateCartNumber, using the row item, count text, number view and dialog captured when the
 * dialog was opened.
 */
package com.cytadex.android.activitys.cart;

import android.view.View;
import android.widget.TextView;

import com.cytadex.components.widget.ShopCarNumberView;
import com.cytadex.domain.car.ShopCarBean;

/**
 * 数量输入框的确定按钮，提交修改后的数量
 */
class NumberDialogConfirmListener implements View.OnClickListener {

    final CartNumberClickListener listener;
    final ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean item;
    final TextView countView;
    final ShopCarNumberView numberView;
    final ShopCarNumDialog2 dialog;

    NumberDialogConfirmListener(CartNumberClickListener cartNumberClickListener, ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean item, TextView tvCount, ShopCarNumberView numberView, ShopCarNumDialog2 shopCarNumDialog) {
        listener=cartNumberClickListener;
        this.item=item;
        countView=tvCount;
        this.numberView=numberView;
        dialog=shopCarNumDialog;
    }

    @Override
    public void onClick(View v) {
        // The quantity sent comes from fragment.currentNumber, not from numberView, so the last
        // value stored there while the dialog is open is the one submitted.
        listener.fragment.updateCartNumber(item, listener.fragment.currentNumber, countView, numberView, dialog);
    }
}
