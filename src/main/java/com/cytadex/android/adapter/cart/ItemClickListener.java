/*
 * Handles taps on a row's spec area. In edit mode it passes this row's spec text view to the
 * spec-expand listener; otherwise it opens the product detail screen.
 */
package com.cytadex.android.adapter.cart;

import android.view.View;
import android.widget.TextView;

class ItemClickListener implements View.OnClickListener {
  final ShopCartAdapter adapter;
  final int position;
  final TextView goodSpecText;

  ItemClickListener(ShopCartAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
    this.goodSpecText = adapter.viewHolder.goodSpecText;
  }

  @Override
  public void onClick(View v) {
    if (adapter.editMode)
      adapter.specExpandListener.onSpecExpand(position, this.goodSpecText);
    else
      adapter.openGoodDetail(position);
  }
}
