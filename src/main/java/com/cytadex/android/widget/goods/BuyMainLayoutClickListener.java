/*
 * Passes a click on the dialog's root layout, wired by GoodsBuyDialogUnbinder, to onMainLayout;
 * the debouncing base class drops repeat clicks that come in quick succession.
 */
package com.cytadex.android.widget.goods;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BuyMainLayoutClickListener extends DebouncingOnClickListener {
  final GoodsBuyDialogUnbinder binder;
  final GoodsBuyDialog dialog;

  BuyMainLayoutClickListener(GoodsBuyDialogUnbinder binder, GoodsBuyDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View v) {
    dialog.onMainLayout();
  }
}
