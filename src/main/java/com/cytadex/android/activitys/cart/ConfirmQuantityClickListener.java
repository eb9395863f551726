/*
 * Confirm button of the quantity dialog built by QuantityClickListener. It captures the cart line,
 * its count label, the dialog's number view and the dialog itself, then passes them with the
 * activity's currentNumber to changeItemNumber, which applies the count the user picked.
 */
package com.cytadex.android.activitys.cart;

import android.view.View;
import android.widget.TextView;

import com.cytadex.components.widget.ShopCarNumberView;
import com.cytadex.domain.car.ShopCarBean;

class ConfirmQuantityClickListener implements View.OnClickListener {
    final QuantityClickListener parent;
    final ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean bean;
    final TextView textView;
    final ShopCarNumberView numberView;
    final ShopCarNumDialog2 dialog;

    ConfirmQuantityClickListener(
            QuantityClickListener parent,
            ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean bean,
            TextView textView,
            ShopCarNumberView numberView,
            ShopCarNumDialog2 dialog) {
        this.parent = parent;
        this.bean = bean;
        this.textView = textView;
        this.numberView = numberView;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        parent.activity.changeItemNumber(bean, parent.activity.currentNumber, textView, numberView, dialog);
    }
}
