/*
 * Forwards a tap on a row of the mall type list to the dialog's onListItemClick with the row
 * position; the other click arguments are dropped.
 */
package com.cytadex.android.widget.selecter;

import android.view.View;
import android.widget.AdapterView;

class MallTypeListItemClickListener implements AdapterView.OnItemClickListener {
  final MallTypeSelectDialogBinding binding;

  final MallTypeSelectDialog dialog;

  MallTypeListItemClickListener(MallTypeSelectDialogBinding binding, MallTypeSelectDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    dialog.onListItemClick(position);
  }
}
