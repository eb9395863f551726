/*
 * Forwards a tap on the TypeSelectDialogNew's main type list to its onListItemClick, passing the
 * tapped position only; the parent, the clicked view and the row id go unused.
 */
package com.cytadex.android.widget.selecter;

import android.view.View;
import android.widget.AdapterView;

class TypeSelectDialogNewListItemClickListener implements AdapterView.OnItemClickListener {
  final TypeSelectDialogNewBinding binding;

  final TypeSelectDialogNew dialog;

  TypeSelectDialogNewListItemClickListener(TypeSelectDialogNewBinding binding,
                                           TypeSelectDialogNew dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    dialog.onListItemClick(position);
  }
}
