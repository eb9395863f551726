/*
 * Forwards a tap on the child ListView to the dialog's onGridItemClick with the tapped position;
 * the clicked view and the row id are not used.
 */
package com.cytadex.android.widget.selecter;

import android.view.View;
import android.widget.AdapterView;

class ShopTypeGridItemClickListener implements AdapterView.OnItemClickListener {
  final ShopTypeSelectDialogBinding binding;

  final ShopTypeSelectDialog dialog;

  ShopTypeGridItemClickListener(ShopTypeSelectDialogBinding binding, ShopTypeSelectDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    dialog.onGridItemClick(position);
  }
}
