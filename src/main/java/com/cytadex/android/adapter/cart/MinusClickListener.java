/*
 * Proposes a quantity one lower for a row through the quantity-change listener and leaves the
 * bean's count unchanged.
 */
package com.cytadex.android.adapter.cart;

import android.view.View;
import android.widget.TextView;

class MinusClickListener implements View.OnClickListener {
  final ShopCartAdapter adapter;
  final int position;
  final TextView goodCountText;

  MinusClickListener(ShopCartAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
    this.goodCountText = adapter.viewHolder.goodCountText;
  }

  @Override
  public void onClick(View v) {
    // A count of 1 is the floor, so a tap at 1 does nothing. A count of 3 proposes 2.
    if (adapter.items.get(position).getProductCount().intValue() > 1) {
      int quantity = adapter.items.get(position).getProductCount().intValue()-1;
      if (adapter.quantityChangeListener != null) {
        // Nothing is sent when no listener is registered.
        adapter.quantityChangeListener.onQuantityChanged(position, adapter.items.get(position), quantity, false, this.goodCountText);
      }
    }
  }
}
