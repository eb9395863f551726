/*
 * Sends taps on the TypeSelectDialogNew's main layout to its onMainLayoutClick; extending
 * DebouncingOnClickListener means a quick second tap is ignored rather than handled twice.
 */
package com.cytadex.android.widget.selecter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TypeSelectDialogNewMainLayoutClickListener extends DebouncingOnClickListener {
  final TypeSelectDialogNewBinding binding;

  final TypeSelectDialogNew dialog;

  TypeSelectDialogNewMainLayoutClickListener(TypeSelectDialogNewBinding binding,
                                             TypeSelectDialogNew dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onMainLayoutClick();
  }
}
