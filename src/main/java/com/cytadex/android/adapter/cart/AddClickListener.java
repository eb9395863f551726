package com.cytadex.android.adapter.cart;

import android.view.View;
import android.widget.TextView;

import com.cytadex.android.widget.toast.ToastUtils;

class AddClickListener implements View.OnClickListener {
  final ShopCartAdapter adapter;
  final int position;
  final TextView goodCountText;

  AddClickListener(ShopCartAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
    this.goodCountText = adapter.viewHolder.goodCountText;
  }

  @Override
  public void onClick(View v) {
    // The limit is the inventory capped at 200, or 200 when inventory is null. The new count may
    // reach the limit but not pass it, so with inventory 5 the highest reachable count is 5.
    int quantity = adapter.items.get(position).getProductCount().intValue() + 1;

    //加载限制的库存
    int inventory = adapter.items.get(position).getInventory() == null ? 200 : adapter.items.get(position).getInventory() > 200 ? 200
        : adapter.items.get(position).getInventory();

    if (quantity > inventory) {
      ToastUtils.showReplacing(adapter.context, "超出购买限制");
    } else {
      if (adapter.quantityChangeListener != null) {
        adapter.quantityChangeListener.onQuantityChanged(position, adapter.items.get(position), quantity, false, this.goodCountText);
      }
    }
  }
}
