/*
 * Handles a tap on the quantity number. It passes the item's current, unchanged count to the
 * quantity listener with the edit flag set to true, whereas the plus and minus handlers pass false
 * with a changed count. The item itself is not modified here, and nothing happens while no
 * quantity listener is set.
 */
package com.cytadex.android.adapter.cart;

import android.view.View;

/**
 * 点击数字编辑
 */
class QuantityEditClickListener2 implements View.OnClickListener {

    final ShopCartAdapter2 adapter;

    final int position;

    final ShopCartAdapter2.CartItemHolder holder;

    QuantityEditClickListener2(ShopCartAdapter2 adapter, int position, ShopCartAdapter2.CartItemHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override public void onClick(View v) {

        int oldQuantity = adapter.items.get(position).getProductCount();
        int maxQuantity = (adapter.items.get(position).getInventory() == null || adapter.items.get(position).getInventory() > 200) ? 200 : adapter.items.get(position).getInventory();

        if (adapter.quantityListener != null) {
            adapter.quantityListener.onQuantityChanged(position, adapter.items.get(position), oldQuantity, true, holder.numberText);
        }

    }
}
