/*
 * Forwards a tap on the spec expand icon to the spec-expand listener with the row position and
 * that row's spec text view, taken from the holder bound when this listener was built.
 */
package com.cytadex.android.adapter.cart;

import android.view.View;
import android.widget.TextView;

class SpecExpandClickListener implements View.OnClickListener {
  final ShopCartAdapter adapter;
  final int position;
  final TextView goodSpecText;

  SpecExpandClickListener(ShopCartAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
    this.goodSpecText = adapter.viewHolder.goodSpecText;
  }

  @Override
  public void onClick(View v) {
    adapter.specExpandListener.onSpecExpand(position, this.goodSpecText);
  }
}
