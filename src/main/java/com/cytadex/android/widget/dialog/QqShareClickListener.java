/*
 * Forwards a debounced click on the QQ view to ShareDialog.onQQShare; the stored unbinder is not
 * read.
 */
package com.cytadex.android.widget.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QqShareClickListener extends DebouncingOnClickListener {
  final ShareDialogUnbinder binder;
  final ShareDialog dialog;

  QqShareClickListener(ShareDialogUnbinder binder, ShareDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    this.dialog.onQQShare();
  }
}
