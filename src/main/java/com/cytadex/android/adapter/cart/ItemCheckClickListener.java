/*
 * Toggles one cart item's chosen flag, then recomputes each seller's shop checkbox and notifies
 * the adapter and its selection listener. The stored position is an index into the adapter's items
 * list, already shifted past any header by bindHolder.
 */
package com.cytadex.android.adapter.cart;

import android.view.View;

import com.cytadex.domain.car.ShopCarBean;
import com.cytadex.util.LogUtils;

/**
 * 宝贝多选框选择
 */
class ItemCheckClickListener implements View.OnClickListener {

    final ShopCartAdapter2 adapter;

    final int position;

    ItemCheckClickListener(ShopCartAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override public void onClick(View v) {
        LogUtils.debug(ShopCartAdapter2.TAG, "item checkbox click --> " + adapter.items.get(position).isChoosed());
        adapter.items.get(position).setChoosed(!adapter.items.get(position).isChoosed());
        // Only rows with isFirst == 1 carry the shop flag. For each such row, the shop counts as
        // all-selected only if every item with the same sellerId is chosen. For example, seller 7
        // with one chosen and one unchosen item gives false.
        for (int i=0; i< adapter.items.size(); i++) {
            ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean temp = adapter.items.get(i);
            if (temp.getIsFirst() == 1) {
                boolean isAllSelected = true;
                for (int j=0; j< adapter.items.size(); j++) {
                    if (adapter.items.get(j).getSellerId().intValue() == temp.getSellerId().intValue()) {
                        if (adapter.items.get(j).isChoosed() == false) {
                            isAllSelected = false;
                            break;
                        }
                    }
                }
                temp.setShopSelected(isAllSelected);
            }
        }
        // A full refresh is used because shop icons on other rows may have changed.
        adapter.notifyDataSetChanged();
        if (adapter.selectionListener != null) {
            adapter.selectionListener.onSelectionChanged(adapter.items.get(position).isChoosed());
        }
        LogUtils.debug(ShopCartAdapter2.TAG, "item checkbox click --> " + adapter.items.get(position).isChoosed());
    }
}
