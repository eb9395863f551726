/*
 * Handles the plus button. It asks the quantity listener to raise an item's count by one, or shows
 * a limit toast when that would pass the cap.
 */
package com.cytadex.android.adapter.cart;

import android.view.View;

import com.cytadex.android.widget.toast.ToastUtils;

/**
 * 数量增加
 */
class QuantityAddClickListener implements View.OnClickListener {

    final ShopCartAdapter2 adapter;

    final int position;

    final ShopCartAdapter2.CartItemHolder holder;

    QuantityAddClickListener(ShopCartAdapter2 adapter, int position, ShopCartAdapter2.CartItemHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override public void onClick(View v) {
        int newQuantity = adapter.items.get(position).getProductCount() + 1;
        // The cap is the inventory, or 200 when inventory is null or above 200. For example, count
        // 5 with inventory 5 gives 6 > 5, so the toast shows and no change is requested.
        if (newQuantity > ((adapter.items.get(position).getInventory() == null || adapter.items.get(position).getInventory() > 200) ? 200 : adapter.items.get(position).getInventory())) {
            ToastUtils.showReplacing(adapter.context, "超出购买限制");
        } else {
            if (adapter.quantityListener != null) {
                adapter.quantityListener.onQuantityChanged(position, adapter.items.get(position), newQuantity, false, holder.numberText);
            }
        }
    }
}
