/*
 * Loads shop classes into a TypeSelectDialogNew. A response carrying data replaces the dialog's
 * list, puts the given shopClass first, refreshes the adapter and scrolls to listPosition. A
 * failed response without data shows its error as a short toast.
 */
package com.cytadex.android.widget.selecter;

import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseArray;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.domain.shop.ShopClass;

class ShopClassSubscriber extends LogSubscriber {
  final ShopClass shopClass;

  final TypeSelectDialogNew typeSelectDialog;

  ShopClassSubscriber(TypeSelectDialogNew typeSelectDialog, ShopClass shopClass) {
    this.typeSelectDialog = typeSelectDialog;
    this.shopClass = shopClass;
  }

  @Override
  public void onNext(Object value) {
    showShopClasses((ResponseArray<ShopClass>) value);
  }

  public void showShopClasses(ResponseArray<ShopClass> result) {
    if(result.result != null) {
      // clear empties the old list before the field is reassigned, so anything still holding that
      // old list sees it empty.
      typeSelectDialog.shopClasses.clear();
      typeSelectDialog.shopClasses = result.result;
      // Inserting at index 0 shifts every server entry down one place; for example, three results
      // end up at indices 1 to 3.
      typeSelectDialog.shopClasses.add(0, shopClass);
      typeSelectDialog.adapter.setItems(typeSelectDialog.shopClasses);
      typeSelectDialog.typeSelectListView.setSelection(typeSelectDialog.listPosition);
    } else if (!result.success) {
      // Reached when the call failed and carries no result.
      ToastUtils.showShort(typeSelectDialog.context, result.errorMsg);
    }
  }
}
