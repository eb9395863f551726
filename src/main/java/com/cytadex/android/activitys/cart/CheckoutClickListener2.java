/*
 * Collects the chosen products when checkout is tapped with at least one selection. For each
 * seller group in sellerCartList it gathers that seller's chosen products from productsBySeller
 * into a fresh list, replaces the group's product list with it and appends the group to
 * sellerList. The filled sellerList is then handed to submitCartCheck.
 */
package com.cytadex.android.activitys.cart;

import android.view.View;

import com.cytadex.domain.car.ShopCarBean;

import java.util.ArrayList;
import java.util.List;

class CheckoutClickListener2 implements View.OnClickListener {
    final ShopsCarFragment fragment;

    CheckoutClickListener2(ShopsCarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.selectedCount > 0) {
            for (int i = 0; i < fragment.sellerCartList.size(); i++) {
                // A new list per seller keeps each group's chosen products separate; a seller with
                // none chosen is still added, with an empty list.
                fragment.deletedItems = new ArrayList<>();
                ShopCarBean.CarBean.CartBySellerListBean carbean = fragment.sellerCartList.get(i);
                Integer key = carbean.getSellerId();
                List<ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean> list = fragment.productsBySeller.get(key);
                if (list != null && list.size() > 0) {
                    int size = list.size();
                    for (int k = 0; k < size; k++) {
                        ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean car = list.get(k);
                        if (car.isChoosed()) {
                            fragment.deletedItems.add(list.get(k));
                        }
                    }
                }
                carbean.setShoppingCartDtoList(fragment.deletedItems);
                fragment.sellerList.add(carbean);
            }
            if (fragment.sellerList != null && fragment.sellerList.size() > 0) {
                fragment.submitCartCheck(fragment.sellerList);
            }
        }
    }
}
