/*
 * Forwards a tap on the TypeSelectDialogNew's child list to its onGridItemClick, passing the
 * tapped position only; the parent, the clicked view and the row id go unused.
 */
package com.cytadex.android.widget.selecter;

import android.view.View;
import android.widget.AdapterView;

class TypeSelectDialogNewGridItemClickListener implements AdapterView.OnItemClickListener {
  final TypeSelectDialogNewBinding binding;

  final TypeSelectDialogNew dialog;

  TypeSelectDialogNewGridItemClickListener(TypeSelectDialogNewBinding binding,
                                           TypeSelectDialogNew dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    dialog.onGridItemClick(position);
  }
}
