/*
 * Click handler that hands the number dialog, a view, the number picker and the cart item to the
 * fragment's updateCartNumber.
 */
package com.cytadex.android.activitys.cart;

import android.view.View;
import android.widget.TextView;

import com.cytadex.components.widget.ShopCarNumberView;
import com.cytadex.domain.car.ShopCarBean;

class ShopCarNumberEditListener implements View.OnClickListener {
    ShopCarNumberEditListener(ShopsCarFragment fragment, ShopCarNumDialog2 callback, View view, ShopCarNumberView numberView,
                              ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean bean) {
        this.fragment = fragment;
        this.callback = callback;
        this.view = view;
        this.numberView = numberView;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // view is cast to TextView on each click, so it must be a TextView or the click throws
        // ClassCastException.
        fragment.updateCartNumber(callback, (TextView) view, numberView, bean);
    }

    final ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean bean;
    final ShopCarNumDialog2 callback;
    final ShopCarNumberView numberView;
    final ShopsCarFragment fragment;
    final View view;
}
