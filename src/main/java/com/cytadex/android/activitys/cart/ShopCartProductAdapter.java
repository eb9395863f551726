/*
 * Cart-row list adapter for NewShopCartFragment that passes the context, data list and row layout
 * id to BaseListAdapter and keeps a reference to the fragment.
 */
package com.cytadex.android.activitys.cart;

import android.content.Context;

import com.cytadex.components.adapter.BaseListAdapter;
import com.cytadex.domain.car.ShopCarBean;

import java.util.List;

class ShopCartProductAdapter extends BaseListAdapter<ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean> {
    final NewShopCartFragment fragment;

    ShopCartProductAdapter(NewShopCartFragment target, Context context, List data, int layoutId) {
        super(context, data, layoutId);
        this.fragment = target;
    }
}
