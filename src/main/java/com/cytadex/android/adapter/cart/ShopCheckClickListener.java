/*
 * Toggles the shop checkbox on a seller's first row and copies the new state into the chosen flag
 * of every item with the same sellerId, then refreshes the list and notifies the selection
 * listener.
 */
package com.cytadex.android.adapter.cart;

import android.view.View;

/**
 * 店铺多选框选择
 */
class ShopCheckClickListener implements View.OnClickListener {
    final ShopCartAdapter2 adapter;
    final int position;

    ShopCheckClickListener(ShopCartAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override public void onClick(View v) {
        // Only a block's first row carries the shop checkbox state, so a tap on any other row
        // changes nothing and sends no notice.
        if (adapter.items.get(position).getIsFirst() == 1) {
            adapter.items.get(position).setShopSelected(!adapter.items.get(position).isShopSelected());
            for (int i=0; i<adapter.items.size(); i++) {
                if (adapter.items.get(i).getSellerId().intValue() == adapter.items.get(position).getSellerId().intValue()) {
                    adapter.items.get(i).setChoosed(adapter.items.get(position).isShopSelected());
                }
            }
            adapter.notifyDataSetChanged();
            // The listener receives the first row's chosen flag, which now equals the new shop
            // state.
            if (adapter.selectionListener != null) {
                adapter.selectionListener.onSelectionChanged(adapter.items.get(position).isChoosed());
            }
        }
    }
}
