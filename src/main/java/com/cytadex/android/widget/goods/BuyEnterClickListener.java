/*
 * Passes a click on the add-to-shopping-cart button, wired by GoodsBuyDialogUnbinder, to the
 * dialog's onBuyClick, and the debouncing base class filters rapid repeat clicks.
 */
package com.cytadex.android.widget.goods;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BuyEnterClickListener extends DebouncingOnClickListener {
  final GoodsBuyDialogUnbinder binder;
  final GoodsBuyDialog dialog;

  BuyEnterClickListener(GoodsBuyDialogUnbinder binder, GoodsBuyDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View v) {
    dialog.onBuyClick();
  }
}
