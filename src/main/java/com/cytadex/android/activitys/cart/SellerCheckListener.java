/*
 * Click handler that forwards a row's positions, product view and checkbox state to the adapter's
 * productActionListener as onReduceChecked.
 */
package com.cytadex.android.activitys.cart;

import android.view.View;

class SellerCheckListener implements View.OnClickListener {
    SellerCheckListener(ShopCartAdapter adapter, int groupPosition, int childPosition) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
        // The holder is fixed from adapter.childHolder when the listener is created.
        this.holder = adapter.childHolder;
    }

    @Override
    public void onClick(View v) {
        adapter.productActionListener.onReduceChecked(groupPosition, childPosition,
                holder.productView, holder.checkBox.isChecked());
    }

    final int childPosition;
    final ShopCartAdapter adapter;
    final int groupPosition;
    final ShopCartAdapter.ChildViewHolder holder;
}
