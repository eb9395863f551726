/*
 * Opens the product detail screen for the captured row through the adapter's openGoodDetail.
 */
package com.cytadex.android.adapter.cart;

import android.view.View;

class GoodDetailClickListener implements View.OnClickListener {
  final ShopCartAdapter adapter;
  final int position;

  GoodDetailClickListener(ShopCartAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    adapter.openGoodDetail(position);
  }
}
