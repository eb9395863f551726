/*
 * Deletes every unavailable item when the delete button of that list is tapped. It gathers each
 * item's id from the activity's cartGoods into selectedCartIds and asks the activity to delete by
 * those ids. It then hides the unavailable list and the rlDelelteFailure layout without waiting
 * for the response.
 */
package com.cytadex.android.activitys.cart;

import android.view.View;

import com.cytadex.domain.car.ShopCarBean.CarBean.CartBySellerListBean;

import java.util.ArrayList;

class DeleteFailureClickListener implements View.OnClickListener {
    final CartLoadSubscriber parent;

    DeleteFailureClickListener(CartLoadSubscriber parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        this.parent.activity.selectedCartIds = new ArrayList();
        int size = this.parent.activity.cartGoods.size();

        for(int i = 0; i < size; ++i) {
            CartBySellerListBean.ShoppingCartDtoListBean good = this.parent.activity.cartGoods.get(i);
            if(this.parent.activity.selectedCartIds != null) {
                this.parent.activity.selectedCartIds.add(good.getId());
            }
        }

        this.parent.activity.deleteByCartIds(this.parent.activity.selectedCartIds);
        this.parent.activity.listView.setVisibility(View.GONE);
        this.parent.activity.rlDelelteFailure.setVisibility(View.GONE);
    }
}
