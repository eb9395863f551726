/*
 * Forwards a tap on the TypeSelectDialog's main type list to onListItemClick with the tapped
 * position; the other click arguments are dropped.
 */
package com.cytadex.android.widget.selecter;

import android.view.View;
import android.widget.AdapterView;

class TypeSelectDialogListItemClickListener implements AdapterView.OnItemClickListener {
  final TypeSelectDialogBinding binding;

  final TypeSelectDialog dialog;

  TypeSelectDialogListItemClickListener(TypeSelectDialogBinding binding, TypeSelectDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    dialog.onListItemClick(position);
  }
}
