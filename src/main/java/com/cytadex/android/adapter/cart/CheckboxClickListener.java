/*
 * Toggles the chosen flag of one cart row, then recomputes the shop-selected flag on each seller's
 * first row from the chosen flags of all rows with that seller id, and redraws the list.
 */
package com.cytadex.android.adapter.cart;

import android.view.View;

import com.cytadex.util.LogUtils;

class CheckboxClickListener implements View.OnClickListener {
  final ShopCartAdapter adapter;
  final int position;

  CheckboxClickListener(ShopCartAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    LogUtils.error(ShopCartAdapter.TAG, "item checkbox click --> " + adapter.items.get(position).isChoosed());

    adapter.items.get(position).setChoosed(!adapter.items.get(position).isChoosed());

    //根据每个商品的选中状态判断商家是否全选
    for (int i = 0; i < adapter.items.size(); i++) {
      if (adapter.items.get(i).getIsFirst() == 1) {

        boolean isTrue = true;
        // A seller counts as fully selected only when every row with the same seller id is chosen.
        // The inner loop stops at the first unchosen row.
        for (int j = 0; j < adapter.items.size(); j++) {
          if (adapter.items.get(j).getSellerId().intValue() == adapter.items.get(i).getSellerId().intValue()) {
            if (!adapter.items.get(j).isChoosed()) {
              isTrue = false;
              break;
            }
          }
        }
        adapter.items.get(i).setShopSelected(isTrue);
      }
    }
    // A redraw makes getView show the new item and shop icons and report the all-selected state
    // again.
    adapter.notifyDataSetChanged();
    LogUtils.error(ShopCartAdapter.TAG, "item checkbox click --> " + adapter.items.get(position).isChoosed());
  }
}
