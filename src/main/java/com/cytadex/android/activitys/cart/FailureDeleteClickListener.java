/*
 * Click handler for clearing failed products. It collects the id of each failed item into a new
 * cartIds list on the fragment, hides the failed-products section, and asks the fragment to delete
 * those ids.
 */
package com.cytadex.android.activitys.cart;

import android.view.View;

import com.cytadex.domain.car.ShopCarBean;

import java.util.ArrayList;

class FailureDeleteClickListener implements View.OnClickListener {
    FailureDeleteClickListener(CartListSubscriber2 parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.fragment.cartIds = new ArrayList<>();
        int count = parent.fragment.sellerProducts.size();
        for (int pointer = 0; pointer < count; pointer++) {
            ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean bean = parent.fragment.sellerProducts.get(pointer);
            // cartIds was assigned a new list just above, so this check always passes.
            if (null != parent.fragment.cartIds) {
                parent.fragment.cartIds.add(bean.getId());
            }

        }

        parent.fragment.listView.setVisibility(View.GONE);
        parent.fragment.rlDelelteFailure.setVisibility(View.GONE);
        parent.fragment.deleteCartItems(parent.fragment.cartIds);
    }

    final CartListSubscriber2 parent;
}
