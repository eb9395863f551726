/*
 * Click handler tied to one order: it passes that order to the fragment's deleteOrder and then
 * dismisses confirmDialog, which must already exist because no null check is made.
 */
package com.cytadex.android.activitys.order.mallorder.fragments;

import android.view.View;

import com.cytadex.domain.order.Order;

class PickupClickListener implements View.OnClickListener {

    final MineOrderSubFragment fragment;
    final Order order;

    PickupClickListener(MineOrderSubFragment fragment, Order order) {
        this.fragment = fragment;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        fragment.deleteOrder(order);
        fragment.confirmDialog.dismiss();
    }
}
