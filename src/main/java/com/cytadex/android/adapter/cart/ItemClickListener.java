package com.cytadex.android.adapter.cart;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
  final ShopCartAdapter adapter;
  final int position;

  ItemClickListener(ShopCartAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    // In edit mode the tap opens the spec picker, which needs specExpandListener set. Otherwise it
    // opens the product page.
    if (adapter.editMode)
      adapter.specExpandListener.onSpecExpand(position, adapter.viewHolder.goodSpecText);
    else
      adapter.openGoodDetail(position);
  }
}
