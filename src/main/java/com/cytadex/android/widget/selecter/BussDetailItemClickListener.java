/*
 * Forwards a tap on a row of the detail list to the dialog's onDetailItemClick with the row
 * position; the clicked view and the row id are not passed on.
 */
package com.cytadex.android.widget.selecter;

import android.view.View;
import android.widget.AdapterView;

class BussDetailItemClickListener implements AdapterView.OnItemClickListener {
  final BussSelectDialogBinding binding;

  final BussSelectDialog dialog;

  BussDetailItemClickListener(BussSelectDialogBinding binding, BussSelectDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    dialog.onDetailItemClick(position);
  }
}
