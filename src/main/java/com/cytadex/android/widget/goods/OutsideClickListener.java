/*
 * Passes a click on the dialog's main layout, wired by CarGoodDialogUnbinder, to onOutMainLayout;
 * the debouncing base class drops rapid repeat clicks.
 */
package com.cytadex.android.widget.goods;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OutsideClickListener extends DebouncingOnClickListener {
  final CarGoodDialogUnbinder binder;
  final CarGoodDialog dialog;

  OutsideClickListener(CarGoodDialogUnbinder binder, CarGoodDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View v) {
    dialog.onOutMainLayout();
  }
}
