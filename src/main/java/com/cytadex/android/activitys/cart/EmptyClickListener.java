/*
 * Does nothing on click; attaching it only makes the view take taps without acting on them.
 */
package com.cytadex.android.activitys.cart;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
  final ShopCartAdapter adapter;

  EmptyClickListener(ShopCartAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void onClick(View v) {

  }
}
