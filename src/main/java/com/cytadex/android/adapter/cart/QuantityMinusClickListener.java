/*
 * Handles the minus button by asking the quantity listener to lower an item's count by one, with
 * the edit flag false.
 */
package com.cytadex.android.adapter.cart;

import android.view.View;

/**
 * 数量减少
 */
class QuantityMinusClickListener implements View.OnClickListener {

    final ShopCartAdapter2 adapter;

    final int position;

    final ShopCartAdapter2.CartItemHolder holder;

    QuantityMinusClickListener(ShopCartAdapter2 adapter, int position, ShopCartAdapter2.CartItemHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override public void onClick(View v) {
        // Counts of 1 or less are left alone, so this button never requests less than 1. For
        // example, 1 does nothing and 3 requests 2.
        if (adapter.items.get(position).getProductCount() > 1) {
            int newQuantity = adapter.items.get(position).getProductCount() - 1;
            if (adapter.quantityListener != null) {
                adapter.quantityListener.onQuantityChanged(position, adapter.items.get(position), newQuantity, false, holder.numberText);
            }
        }
    }
}
