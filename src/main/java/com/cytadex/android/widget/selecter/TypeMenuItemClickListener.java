/*
 * Forwards a tap on a row of the type menu list to the dialog's onTypeMenuItemClick with the row
 * position; the other click arguments are dropped.
 */
package com.cytadex.android.widget.selecter;

import android.view.View;
import android.widget.AdapterView;

class TypeMenuItemClickListener implements AdapterView.OnItemClickListener {
  final TypeMenuDialogBinding binding;

  final TypeMenuDialog dialog;

  TypeMenuItemClickListener(TypeMenuDialogBinding binding, TypeMenuDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    dialog.onTypeMenuItemClick(position);
  }
}
