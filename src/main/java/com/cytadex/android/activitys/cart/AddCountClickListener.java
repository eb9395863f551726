/*
 * Forwards a tap to the adapter's product action listener as onAddCount, passing the row's group
 * and child positions and the row's quantity TextView.
 */
package com.cytadex.android.activitys.cart;

import android.view.View;
import android.widget.TextView;

class AddCountClickListener implements View.OnClickListener {
  final ShopCartAdapter adapter;

  final int groupPosition;

  final int childPosition;

  final TextView goodsNumberText;

  AddCountClickListener(ShopCartAdapter adapter, int groupPosition, int childPosition) {
    this.adapter = adapter;
    this.groupPosition = groupPosition;
    this.childPosition = childPosition;
    // This reads the shared holder when the listener is built, so it must be created while
    // adapter.childHolder still refers to the row being bound.
    this.goodsNumberText = adapter.childHolder.goodsNumberText;
  }

  @Override
  public void onClick(View v) {
    int position = this.groupPosition;
    int childPosition = this.childPosition;
    adapter.productActionListener.onAddCount(position, childPosition, this.goodsNumberText);
  }
}
