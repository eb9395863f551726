/*
 * Forwards a tap to the adapter's product action listener as onReduceCount, passing the row's
 * group and child positions and the row's quantity TextView.
 */
package com.cytadex.android.activitys.cart;

import android.view.View;
import android.widget.TextView;

class ReduceCountClickListener implements View.OnClickListener {
  final ShopCartAdapter adapter;

  final int groupPosition;

  final int childPosition;

  final TextView goodsNumberText;

  ReduceCountClickListener(ShopCartAdapter adapter, int groupPosition, int childPosition) {
    this.adapter = adapter;
    this.groupPosition = groupPosition;
    this.childPosition = childPosition;
    // Captured at construction, so the adapter's childHolder must already point at the row being
    // bound, or another row's text is used.
    this.goodsNumberText = adapter.childHolder.goodsNumberText;
  }

  @Override
  public void onClick(View v) {
    int position = this.groupPosition;
    int childPosition = this.childPosition;
    adapter.productActionListener.onReduceCount(position, childPosition, this.goodsNumberText);
  }
}
