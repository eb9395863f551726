package com.cytadex.android.activitys.cart;

import android.view.View;

class AddCountClickListener implements View.OnClickListener {
  final ShopCartAdapter adapter;

  final int groupPosition;

  final int childPosition;

  AddCountClickListener(ShopCartAdapter adapter, int groupPosition, int childPosition) {
    this.adapter = adapter;
    this.groupPosition = groupPosition;
    this.childPosition = childPosition;
  }

  /**
   * Sent for taps on the count text. It forwards onAddCount with the positions captured when the
   * row was bound.
   */
  @Override
  public void onClick(View v) {
    int position = this.groupPosition;
    int childPosition = this.childPosition;
    adapter.productActionListener.onAddCount(position, childPosition, adapter.childHolder.goodsNumberText);
  }
}
