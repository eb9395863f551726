/*
 * Click handler on the mall_main_layout view, which asks the dialog to run onOutMainLayout on each
 * debounced click, as CancelButtonClickListener does for the outlayout view.
 */
package com.cytadex.android.widget.goods;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainLayoutClickListener extends DebouncingOnClickListener {
  final GoodsNormsDialogBinding binding;
  final MallGoodsNormsDialog dialog;

  MainLayoutClickListener(GoodsNormsDialogBinding binding, MallGoodsNormsDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    this.dialog.onOutMainLayout();
  }
}
