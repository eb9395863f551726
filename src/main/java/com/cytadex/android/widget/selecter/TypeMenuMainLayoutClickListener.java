/*
 * Sends taps on the menu dialog's main layout to onMainLayoutClick; the debouncing base class
 * ignores a rapid repeat tap.
 */
package com.cytadex.android.widget.selecter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TypeMenuMainLayoutClickListener extends DebouncingOnClickListener {
  final TypeMenuDialogBinding binding;

  final TypeMenuDialog dialog;

  TypeMenuMainLayoutClickListener(TypeMenuDialogBinding binding, TypeMenuDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onMainLayoutClick();
  }
}
