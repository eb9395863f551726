/*
 * Click handler that passes the number dialog, the count text view, the number picker and the cart
 * item to the fragment's updateCartNumber, so all quantity handling takes place in the fragment.
 */
package com.cytadex.android.activitys.cart;

import android.view.View;
import android.widget.TextView;

import com.cytadex.components.widget.ShopCarNumberView;
import com.cytadex.domain.car.ShopCarBean;

class CountViewClickListener implements View.OnClickListener {
    CountViewClickListener(ShopsCarFragment fragment, ShopCarNumDialog2 callback, TextView countView, ShopCarNumberView numberView,
                           ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean bean) {
        this.fragment = fragment;
        this.callback = callback;
        this.countView = countView;
        this.numberView = numberView;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // All four objects are captured at construction, so the click acts on the item and views
        // the listener was built for.
        fragment.updateCartNumber(callback, countView, numberView, bean);
    }

    final ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean bean;
    final ShopCarNumDialog2 callback;
    final TextView countView;
    final ShopCarNumberView numberView;
    final ShopsCarFragment fragment;
}
