/*
 * Toggles the shop-selected flag on a seller's first row, copies the new value to the chosen flag
 * of every row with the same seller id, and redraws the list.
 */
package com.cytadex.android.adapter.cart;

import android.view.View;

class ShopCheckboxClickListener implements View.OnClickListener {
  final ShopCartAdapter adapter;
  final int position;

  ShopCheckboxClickListener(ShopCartAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    // Taps on rows not marked first do nothing, since only first rows hold the seller flag.
    if (adapter.items.get(position).getIsFirst() == 1) {
      adapter.items.get(position).setShopSelected(!adapter.items.get(position).isShopSelected());
      for (int i = 0; i < adapter.items.size(); i++) {
        if (adapter.items.get(i).getSellerId().intValue() == adapter.items.get(position).getSellerId().intValue()) {
          adapter.items.get(i).setChoosed(adapter.items.get(position).isShopSelected());
        }
      }
      adapter.notifyDataSetChanged();
    }
  }
}
