/*
 * Sends taps on the dialog's main layout to onMainLayoutClick; because it extends ButterKnife's
 * DebouncingOnClickListener, a rapid repeat tap is dropped rather than handled twice.
 */
package com.cytadex.android.widget.selecter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BussMainLayoutClickListener extends DebouncingOnClickListener {
  final BussSelectDialogBinding binding;

  final BussSelectDialog dialog;

  BussMainLayoutClickListener(BussSelectDialogBinding binding, BussSelectDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onMainLayoutClick();
  }
}
