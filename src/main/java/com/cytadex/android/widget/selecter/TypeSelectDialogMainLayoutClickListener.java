/*
 * Routes taps on the TypeSelectDialog's main layout to onMainLayoutClick, with a rapid second tap
 * dropped by the debouncing base class.
 */
package com.cytadex.android.widget.selecter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TypeSelectDialogMainLayoutClickListener extends DebouncingOnClickListener {
  final TypeSelectDialogBinding binding;

  final TypeSelectDialog dialog;

  TypeSelectDialogMainLayoutClickListener(TypeSelectDialogBinding binding, TypeSelectDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onMainLayoutClick();
  }
}
