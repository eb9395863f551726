/*
 * Click handler for a control in the quantity dialog: it captures the dialog, its title view, the
 * number picker and the cart entry being edited, then hands them all to the fragment's
 * updateCartNumber.
 */
package com.cytadex.android.activitys.cart;

import android.view.View;
import android.widget.TextView;

import com.cytadex.components.widget.ShopCarNumberView;
import com.cytadex.domain.car.ShopCarBean;

class NumberChangeClickListener implements View.OnClickListener {
    final ShopsCarFragment fragment;
    final ShopCarNumDialog2 dialog;
    final View titleView;
    final ShopCarNumberView numberView;
    final ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean bean;

    NumberChangeClickListener(ShopsCarFragment fragment, ShopCarNumDialog2 dialog, View titleView, ShopCarNumberView numberView, ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean bean) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.titleView = titleView;
        this.numberView = numberView;
        this.bean = bean;

    }

    @Override
    public void onClick(View v) {
        // titleView is cast to TextView here, so the view supplied at construction must be one.
        fragment.updateCartNumber(dialog, (TextView) titleView, numberView, bean);
    }
}
