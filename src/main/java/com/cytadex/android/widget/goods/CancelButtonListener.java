/*
 * Passes a click on the cancel button, wired by CarGoodDialogUnbinder, to the dialog's
 * onCancelbtn, and the debouncing base class filters rapid repeats.
 */
package com.cytadex.android.widget.goods;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CancelButtonListener extends DebouncingOnClickListener {
  final CarGoodDialogUnbinder binder;
  final CarGoodDialog dialog;

  CancelButtonListener(CarGoodDialogUnbinder binder, CarGoodDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View v) {
    dialog.onCancelbtn();
  }
}
