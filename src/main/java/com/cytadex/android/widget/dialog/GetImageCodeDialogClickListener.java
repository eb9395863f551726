/*
 * Forwards a debounced click to GetImageCodeDialog.onBtnConfirmClick; the
 * GetImageCodeDialogBinding it stores is not read during the click.
 */
package com.cytadex.android.widget.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GetImageCodeDialogClickListener extends DebouncingOnClickListener {
  final GetImageCodeDialogBinding owner;
  final GetImageCodeDialog dialog;

  GetImageCodeDialogClickListener(GetImageCodeDialogBinding owner, GetImageCodeDialog dialog) {
    this.owner = owner;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    this.dialog.onBtnConfirmClick();
  }
}
