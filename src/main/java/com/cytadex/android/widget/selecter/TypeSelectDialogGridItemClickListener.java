/*
 * Forwards a tap on the TypeSelectDialog's child list to its onGridItemClick with the tapped
 * position; the clicked view and the row id are ignored.
 */
package com.cytadex.android.widget.selecter;

import android.view.View;
import android.widget.AdapterView;

class TypeSelectDialogGridItemClickListener implements AdapterView.OnItemClickListener {
  final TypeSelectDialogBinding binding;

  final TypeSelectDialog dialog;

  TypeSelectDialogGridItemClickListener(TypeSelectDialogBinding binding, TypeSelectDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    dialog.onGridItemClick(position);
  }
}
