/*
 * Handles taps on the quantity text by passing the row's current count, unchanged, to the
 * quantity-change listener with isAdd set to true.
 */
package com.cytadex.android.adapter.cart;

import android.view.View;
import android.widget.TextView;

class QuantityEditClickListener implements View.OnClickListener {
  final ShopCartAdapter adapter;
  final int position;
  final TextView goodCountText;

  QuantityEditClickListener(ShopCartAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
    // Read from adapter.viewHolder while getView is binding this row, so it is this row's count
    // text view.
    this.goodCountText = adapter.viewHolder.goodCountText;
  }

  @Override
  public void onClick(View v) {
    // The count is unboxed here, so the bean must hold a non-null count.
    int productCount = adapter.items.get(position).getProductCount();

    //加载限制的库存
    int inventory = adapter.items.get(position).getInventory() != null && adapter.items.get(position).getInventory() <= 200 ? adapter.items.get(position).getInventory() : 200;

    // When no listener is registered, the tap has no effect.
    if (adapter.quantityChangeListener != null) {
      adapter.quantityChangeListener.onQuantityChanged(position, adapter.items.get(position), productCount, true, this.goodCountText);
    }
  }
}
