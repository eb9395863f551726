/*
 * Click listener with an empty body, so taps on its view are consumed without effect.
 */
package com.cytadex.android.adapter.cart;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
  final ShopCartAdapter adapter;

  NoOpClickListener(ShopCartAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void onClick(View v) {

  }
}
