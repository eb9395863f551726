/*
 * Forwards a tap on a row of the area list to the dialog's onAreaItemClick, passing only the row
 * position; the parent, the clicked view and the row id are ignored.
 */
package com.cytadex.android.widget.selecter;

import android.view.View;
import android.widget.AdapterView;

class BussAreaItemClickListener implements AdapterView.OnItemClickListener {
  final BussSelectDialogBinding binding;

  final BussSelectDialog dialog;

  BussAreaItemClickListener(BussSelectDialogBinding binding, BussSelectDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    dialog.onAreaItemClick(position);
  }
}
