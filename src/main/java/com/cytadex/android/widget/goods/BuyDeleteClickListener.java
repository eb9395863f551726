/*
 * Passes a click on the delete button, wired by GoodsBuyDialogUnbinder, to the dialog's
 * onBtnDelete; the debouncing base class drops rapid repeat clicks.
 */
package com.cytadex.android.widget.goods;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BuyDeleteClickListener extends DebouncingOnClickListener {
  final GoodsBuyDialogUnbinder binder;
  final GoodsBuyDialog dialog;

  BuyDeleteClickListener(GoodsBuyDialogUnbinder binder, GoodsBuyDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View v) {
    dialog.onBtnDelete();
  }
}
