package com.cytadex.android.adapter.cart;

import android.view.View;

class SpecExpandClickListener implements View.OnClickListener {
  final ShopCartAdapter adapter;
  final int position;

  SpecExpandClickListener(ShopCartAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    // A spec expand listener must be set, or this tap throws NullPointerException.
    adapter.specExpandListener.onSpecExpand(position, adapter.viewHolder.goodSpecText);
  }
}
