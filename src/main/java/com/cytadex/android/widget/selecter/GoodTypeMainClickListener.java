/*
 * Routes clicks on a view to ShopGoodTypeSelectDialog.onMainLayoutClick through ButterKnife's
 * DebouncingOnClickListener. That base runs doClick instead of onClick and drops rapid repeat
 * clicks.
 */
package com.cytadex.android.widget.selecter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GoodTypeMainClickListener extends DebouncingOnClickListener {
  final ShopGoodTypeSelectDialogBinding binder;
  final ShopGoodTypeSelectDialog dialog;

  GoodTypeMainClickListener(ShopGoodTypeSelectDialogBinding binder, ShopGoodTypeSelectDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onMainLayoutClick();
  }
}
