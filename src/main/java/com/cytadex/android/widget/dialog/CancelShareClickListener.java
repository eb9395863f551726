/*
 * Routes a debounced click on the share dialog's cancel view to ShareDialog.onDismissButtonClick;
 * the stored unbinder is not read here.
 */
package com.cytadex.android.widget.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CancelShareClickListener extends DebouncingOnClickListener {
  final ShareDialogUnbinder binder;
  final ShareDialog dialog;

  CancelShareClickListener(ShareDialogUnbinder binder, ShareDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    this.dialog.onDismissButtonClick();
  }
}
