/*
 * Receives a child category chosen in the expandable list and saves its group and child positions
 * on the dialog. It then reports the child with the parent and group positions and closes the
 * dialog.
 */
package com.cytadex.android.widget.selecter;

import com.cytadex.android.adapter.type.ShopGoodTypeExpListAdapter;
import com.cytadex.domain.shop.ShopCategoryBo;

class ShopGoodTypeChildSelectListener implements ShopGoodTypeExpListAdapter.ItemSelectListener {
  final ShopGoodTypeSelectDialog dialog;

  ShopGoodTypeChildSelectListener(ShopGoodTypeSelectDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onItemSelected(ShopCategoryBo childCategory, int groupPosition, int childPosition) {
    dialog.selectedGroupPosition = groupPosition;
    dialog.selectedChildPosition = childPosition;

    dialog.listener.onChildCategorySelected(childCategory, dialog.selectedPosition, dialog.selectedGroupPosition);
    dialog.dismiss();
  }
}
