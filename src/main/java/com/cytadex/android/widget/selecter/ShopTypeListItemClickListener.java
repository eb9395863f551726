/*
 * Forwards a tap on the main type list to the dialog's onListItemClick with the tapped position;
 * the other click arguments are ignored.
 */
package com.cytadex.android.widget.selecter;

import android.view.View;
import android.widget.AdapterView;

class ShopTypeListItemClickListener implements AdapterView.OnItemClickListener {
  final ShopTypeSelectDialogBinding binding;

  final ShopTypeSelectDialog dialog;

  ShopTypeListItemClickListener(ShopTypeSelectDialogBinding binding, ShopTypeSelectDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    dialog.onListItemClick(position);
  }
}
