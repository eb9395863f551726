/*
 * Routes taps on the mall type dialog's main layout to onMainLayoutClick;
 * DebouncingOnClickListener drops a rapid second tap.
 */
package com.cytadex.android.widget.selecter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MallTypeMainLayoutClickListener extends DebouncingOnClickListener {
  final MallTypeSelectDialogBinding binding;

  final MallTypeSelectDialog dialog;

  MallTypeMainLayoutClickListener(MallTypeSelectDialogBinding binding, MallTypeSelectDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onMainLayoutClick();
  }
}
