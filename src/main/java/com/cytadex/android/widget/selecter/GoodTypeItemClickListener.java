/*
 * Forwards each item click of a list to ShopGoodTypeSelectDialog.onListItemClick with the clicked
 * position. The view and row id are ignored, and the binder reference is only stored.
 */
package com.cytadex.android.widget.selecter;

import android.view.View;
import android.widget.AdapterView;

class GoodTypeItemClickListener implements AdapterView.OnItemClickListener {
  final ShopGoodTypeSelectDialogBinding binder;
  final ShopGoodTypeSelectDialog dialog;

  GoodTypeItemClickListener(ShopGoodTypeSelectDialogBinding binder, ShopGoodTypeSelectDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    dialog.onListItemClick(position);
  }
}
