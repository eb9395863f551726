/*
 * Click handler that forwards a row's positions, plus view and checkbox state to onAddChecked on
 * every click, with no editing-mode check.
 */
package com.cytadex.android.activitys.cart;

import android.view.View;

class SellerEditListener implements View.OnClickListener {
    SellerEditListener(ShopCartAdapter adapter, int groupPosition, int childPosition) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
        // The holder is fixed from adapter.childHolder when the listener is created.
        this.holder = adapter.childHolder;
    }

    @Override
    public void onClick(View v) {
        adapter.productActionListener.onAddChecked(groupPosition, childPosition,
                holder.plusView, holder.checkBox.isChecked());
    }

    final int childPosition;
    final ShopCartAdapter adapter;
    final int groupPosition;
    final ShopCartAdapter.ChildViewHolder holder;
}
