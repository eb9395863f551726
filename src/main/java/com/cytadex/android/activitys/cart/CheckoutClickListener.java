/*
 * Collects the chosen goods of each seller when checkout is tapped and hands the sellers to the
 * activity's pre-checkout check. Nothing happens when selectedCount is zero or less.
 */
package com.cytadex.android.activitys.cart;

import android.view.View;

import com.cytadex.domain.car.ShopCarBean.CarBean.CartBySellerListBean;

import java.util.ArrayList;
import java.util.List;

class CheckoutClickListener implements View.OnClickListener {
    final OldShopsCarActivity activity;

    CheckoutClickListener(OldShopsCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if(this.activity.selectedCount > 0) {
            for(int i = 0; i < this.activity.sellers.size(); ++i) {
                // A new list per seller holds only that seller's chosen items. The seller object
                // from sellers is then given this list, so it no longer holds its unchosen items.
                this.activity.checkedGoods = new ArrayList();
                CartBySellerListBean seller = this.activity.sellers.get(i);
                List goods = (List)this.activity.goodsBySeller.get(seller.getSellerId());
                if(goods != null && goods.size() > 0) {
                    int goodLen = goods.size();

                    for(int j = 0; j < goodLen; ++j) {
                        if(((CartBySellerListBean.ShoppingCartDtoListBean)goods.get(j)).isChoosed()) {
                            this.activity.checkedGoods.add((CartBySellerListBean.ShoppingCartDtoListBean)goods.get(j));
                        }
                    }
                }

                seller.setShoppingCartDtoList(this.activity.checkedGoods);
                // Each seller is appended to checkedSellers even when none of its goods is chosen,
                // in which case it carries an empty list.
                this.activity.checkedSellers.add(seller);
            }

            if(this.activity.checkedSellers != null && this.activity.checkedSellers.size() > 0) {
                this.activity.checkBeforeCheckout(this.activity.checkedSellers);
            }
        }

    }
}
