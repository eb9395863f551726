/*
 * Routes taps on the shop type dialog's main layout to onMainLayoutClick, with a rapid repeat tap
 * dropped by the debouncing base class.
 */
package com.cytadex.android.widget.selecter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShopTypeMainLayoutClickListener extends DebouncingOnClickListener {
  final ShopTypeSelectDialogBinding binding;

  final ShopTypeSelectDialog dialog;

  ShopTypeMainLayoutClickListener(ShopTypeSelectDialogBinding binding, ShopTypeSelectDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onMainLayoutClick();
  }
}
